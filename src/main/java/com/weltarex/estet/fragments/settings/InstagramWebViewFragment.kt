/*
 * Runs an Instagram OAuth login with response_type=token inside a WebView and returns the
 * signed-in user's id to the fragment that opened this one. initWebView loads the authorize page.
 * A WebViewClient watches each navigation, and when one targets the redirect address it takes the
 * access token from the URL and fetches the Instagram user. It then passes the id to the target
 * fragment and closes this screen.
 */
package com.weltarex.estet.fragments.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.weltarex.estet.databinding.FragmentInstagramLoginBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InstagramWebViewFragment :
    BaseFragment<FragmentInstagramLoginBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentInstagramLoginBinding
        .inflate(inflater, container, false)
        .run {
            binding = this
            binding
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    private fun initWebView() {
        binding.webView.apply {
            // JavaScript is enabled for the login page, and the overview, wide-viewport and zoom
            // settings fit the page to the view and allow zooming.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
        }
        binding.webView.apply {
            webViewClient = WebViewClient()
            val url =
                "https://api.instagram.com/oauth/authorize/?client_id=" + CLIENT_ID + "&redirect_uri=" + REDIRECT_URL + "&response_type=token"
            loadUrl(url)
            // This client replaces the plain one set above. Returning true for a redirect-address
            // URL keeps the WebView from loading it so the app can read the token, while any other
            // URL returns false and loads normally.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith(REDIRECT_URL)) {
                        // The access token is the part of the redirect URL after the first '='
                        val accessToken = url.split("=".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1]
                        setLoading(true)
                        // The user request runs on the io scheduler, and the result comes back on
                        // the main thread, where the loading state and navigation are changed.
                        addDisposable(WebService.instagramService.getInstagramUser(accessToken)?.subscribeOn(Schedulers.io())?.observeOn(
                            AndroidSchedulers.mainThread()
                        )?.subscribe({ instagramUser ->
                            instagramUser?.let {
                                setLoading(false)
                                LogUtil.info(this, "response" + instagramUser.data?.id)
                                val intent = Intent()
                                intent.putExtra(INTENT_KEY_INSTAGRAM_DATA, instagramUser.data?.id)
                                // The id reaches the target fragment through a direct
                                // onActivityResult call with REQ_CODE_INSTAGRAM_FRAGMENT,
                                // RESULT_OK and the INTENT_KEY_INSTAGRAM_DATA extra.
                                targetFragment!!.onActivityResult(
                                    REQ_CODE_INSTAGRAM_FRAGMENT,
                                    Activity.RESULT_OK,
                                    intent
                                )
                                requireActivity().onBackPressed()
                            }
                        }) {
                            it?.printStackTrace()
                            setLoading(false)
                        })
                        return true
                    }
                    return false
                }
            }
        }
    }

    override fun getTitle(): String? {
        return null
    }

    companion object {
        private const val CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID"
        private const val REDIRECT_URL = "http://myurl.com/"
        const val INTENT_KEY_INSTAGRAM_DATA = "instagram_token"
        const val REQ_CODE_INSTAGRAM_FRAGMENT = 2132
    }
}
