/*
 * Shows a static screen about the bonus program. The binding is inflated from its layout and the
 * title comes from a string resource; no data is loaded.
 */
package com.weltarex.estet.fragments.bonus_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltarex.estet.R
import com.weltarex.estet.databinding.FragmentAboutBonusProgramBinding
import com.weltarex.estet.fragments.BaseFragment

class AboutBonusProgramFragment : BaseFragment<FragmentAboutBonusProgramBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)
            : FragmentAboutBonusProgramBinding {
        // The view is not attached to the container here (false), because the fragment machinery
        // adds it itself.
        binding = FragmentAboutBonusProgramBinding.inflate(inflater, container, false)

        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTitle(): String {
        return getString(R.string.about_bonus_program)
    }

}
