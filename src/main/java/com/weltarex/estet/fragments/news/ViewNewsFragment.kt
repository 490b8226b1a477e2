/*
 * Shows one news item passed in the fragment arguments under NEWS, either as a OneNews itself or
 * wrapped in a PushNotificationModel. init runs from onViewCreated, after inflateBinding has set
 * binding. It loads the image with Glide, sets the title through StringUtil.setHtmlText and the
 * date through StringUtil.parseNewsDateString. The description is wrapped in an HTML page with an
 * asset font and rendered in the newsDescription WebView.
 */
package com.weltarex.estet.fragments.news

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.weltarex.estet.R
import com.weltarex.estet.api.model.news.OneNews
import com.weltarex.estet.databinding.FragmentViewNewsBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.model.PushNotificationModel
import com.weltarex.estet.utils.StringUtil

class ViewNewsFragment : BaseFragment<FragmentViewNewsBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentViewNewsBinding {
        binding = FragmentViewNewsBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Passed with encoding to loadDataWithBaseURL so the built HTML is read as UTF-8 text.
     */
    var mimeType = "text/html;charset=UTF-8"
    var encoding = "utf-8"

    companion object {
        /**
         * Callers must store the parcelable under this key, or init renders nothing.
         */
        const val NEWS = "news"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun getTitle(): String = getString(R.string.news_promotions)

    private fun init() {
        // With no arguments or no NEWS entry, the views keep their inflated defaults.
        if (this.arguments != null && requireArguments().getParcelable<Parcelable>(NEWS) != null) {
            // The stored type picks the branch: a plain OneNews here, anything else is treated as
            // a push payload below.
            if (requireArguments().getParcelable<Parcelable>(NEWS) is OneNews) {
                val oneNews = requireArguments().getParcelable<Parcelable>(NEWS) as OneNews

                binding.newsImage.apply {
                    // The item's image path is appended to a fixed storage base URL; this branch
                    // loads it without checking for an empty path.
                    Glide.with(context).load("https://clinic-media.example/storage/" + oneNews.image).into(this)
                }

                StringUtil.setHtmlText(binding.newsTitle, oneNews.title)

                val builder = StringBuilder()
                // The style block declares a font from the app assets and black body text; the
                // description is inserted unescaped as body HTML.
                builder.append("<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/monserrat_regular.otf\")}")
                builder.append("body{font-family: MyFont;color: #000000}")
                builder.append("</style></head><body>")
                builder.append(oneNews.description)
                builder.append("</body></html>")

                val newsDesc = builder.toString()

                // Null base and history URLs are passed, so the page has no origin of its own.
                binding.newsDescription.loadDataWithBaseURL(null, newsDesc, mimeType, encoding, null)

                binding.newsTime.text = StringUtil.parseNewsDateString(oneNews.createdAt)

            } else {

                // Throws NullPointerException if the parcelable or its wrapped oneNews is null.
                val oneNews = requireArguments().getParcelable<PushNotificationModel>(NEWS)!!.oneNews!!

                if (!oneNews.image.isNullOrEmpty()) {
                    binding.newsImage.apply {
                        Glide.with(context).load("https://clinic-media.example/storage/" + oneNews.image).into(this)
                    }
                }
                StringUtil.setHtmlText(binding.newsTitle, oneNews.title)

                // Push items may lack a date, so the time view is hidden rather than showing an
                // empty field.
                if (!oneNews.createdAt.isNullOrEmpty()) {
                    binding.newsTime.text = StringUtil.parseNewsDateString(oneNews.createdAt)
                    binding.newsTime.visibility = View.VISIBLE
                } else {
                    binding.newsTime.visibility = View.GONE
                }

                val builder = StringBuilder()
                builder.append("<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/monserrat_regular.otf\")}")
                builder.append("body{font-family: MyFont;color: #000000}")
                builder.append("</style></head><body>")
                builder.append(oneNews.description)
                builder.append("</body></html>")

                val newsDesc = builder.toString()

                binding.newsDescription.loadDataWithBaseURL(null, newsDesc, mimeType, encoding, null)
            }
        }
    }

}
