/*
 * Shows the user's card as a barcode: on view creation it requests the profile, then renders the
 * card number as a CODE_39 bitmap into barCardImage and as text into barCardNumber. Loading is
 * shown until a callback ends it, and the subscription is registered with the base class so it is
 * released in onDestroyView.
 */
package com.weltarex.estet.fragments

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.weltarex.estet.R
import com.weltarex.estet.databinding.FragmentBarCardBinding
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.RxUtil

class BarCardFragment : BaseFragment<FragmentBarCardBinding>() {
    override fun getTitle(): String
        = getString(R.string.bar_card)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBarCardBinding {
        binding = FragmentBarCardBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner and the click lock start here and are cleared by the callbacks below.
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.oldService.getProfile(),
                { response ->
                    if (response != null) {
                        // card may be null; its number is then passed as null to the encoder.
                        val card = response.getCard()
                        generateAndShowBarCode(card?.getNumber())
                        setLoading(false)
                    }
                },
                {
                    // The second callback receives a message that is shown as a long toast.
                    Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                {
                    // The third callback receives a nullable throwable and only logs it.
                    setLoading(false)
                    it?.printStackTrace()
                },
            ),
        )
    }

    /**
     * Any encoding or bitmap failure is caught and printed, leaving the image and number views as
     * they were.
     */
    fun generateAndShowBarCode(text: String?) {
        val multiFormatWriter = MultiFormatWriter()
        try {
            // The barcode is encoded at 2000 by 500 pixels before scaling.
            val bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.CODE_39, 2000, 500)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            val matrix = Matrix()
            // The width is compressed to 1600 while the height stays 500.
            val scaled = Bitmap.createScaledBitmap(bitmap, 1600, 500, true)
            // An identity Matrix is used, so this produces an unrotated copy of the scaled bitmap.
            val rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
            binding.barCardImage.setImageBitmap(rotated)
            binding.barCardNumber.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
