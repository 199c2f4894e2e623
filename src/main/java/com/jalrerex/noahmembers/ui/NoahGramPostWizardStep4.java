/*
 * Shows a server-rendered preview of the post in a WebView and, when the user advances, asks the
 * host to submit. The host passes the chosen template, member ids and text through setData.
 * setData picks the local or normal API base URL from a developer flag, builds a query string and
 * loads it. A progress dialog covers each load and closes when the page finishes or the main frame
 * fails; on failure the no-internet view replaces the WebView. nextIf always succeeds and calls
 * confirmSubmit.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrerex.noahmembers.R;
import com.google.gson.Gson;

import com.github.fcannizzaro.materialstepper.AbstractStep;

@SuppressLint("ValidFragment")
public class NoahGramPostWizardStep4 extends AbstractStep {


    private static final String TAG = NoahGramPostWizardStep1.class.getSimpleName();
    Gson gson = new Gson();
    private static final String PREF_NAME = "USER_PREFERENCES";
    WebView myWebView;
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    private ProgressDialog progressBar;
    View noInternet;
    SharedPreferences sharedPreferences, devSharedPreferences;
    public OnCallback callback;

    private int templateId = 0;
    private String title = "";
    private String verse = "";
    private String from = "";
    private String memberIds = "";
    private String message = "";
    String urlString = "";

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public interface OnCallback {
        void confirmSubmit();
        void setSubTitle(String txt);
    }

    @SuppressLint("ValidFragment")
    public NoahGramPostWizardStep4() {
    }

    /**
     * Always true, so nextIf always calls confirmSubmit and returns true.
     */
    private boolean validate(){
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public String name() {
        return "Create Post";
    }

    @Override
    public String error() {
        String errMsg = "";

        return errMsg;
    }

    @Override
    public boolean nextIf() {
        if (validate()) {
            // The host starts submission each time the user advances past the preview.
            callback.confirmSubmit();
            return true;
        }
        return false;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            callback.setSubTitle("Preview");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_noahgram_post_wizard_step4, container, false);
        noInternet = view.findViewById(R.id.no_internet);
        myWebView = (WebView) view.findViewById(R.id.webView);
        devSharedPreferences = getContext().getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        myWebView.getSettings().setJavaScriptEnabled(true);
        // The error view starts hidden; only onReceivedError shows it.
        noInternet.setVisibility(View.GONE);

        if (getContext() instanceof NoahGramPostWizardStep4.OnCallback) {
            callback = (NoahGramPostWizardStep4.OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }

        return view;
    }

    /**
     * Must run after onCreateView, because it reads devSharedPreferences and drives myWebView,
     * both set there. getString also needs the fragment to be attached.
     */
    public void setData (int templateId, String memberIds, String title, String message, String from, String verse){
        Log.d(TAG, "setData: CALLEDSTEP4");
        this.title = title;
        this.from = from;
        this.verse = verse;
        this.templateId = templateId;
        this.message = message;
        this.memberIds = memberIds;
        // A stored IS_DEVELOPER of 1 selects appAPIUrlLocal; any other value, or no stored value,
        // uses appAPIUrl.
        if(devSharedPreferences.getInt("IS_DEVELOPER", 0)==1){    // if developer
            urlString = getString(R.string.appAPIUrlLocal);
        }
        else{
            urlString = getString(R.string.appAPIUrl);
        }
        // templateId and memberIds go in as they are, while the four texts pass through
        // Uri.encode. A title "A&B" becomes "A%26B", so it can't split into an extra parameter.
        String url = urlString+"interactiveNoahgramView?" +
                "templateId=" +templateId+
                "&memberIds="+memberIds+
                "&interactiveTitle="+Uri.encode(title)+
                "&interactiveVerse="+Uri.encode(verse)+
                "&interactiveFrom="+Uri.encode(from)+
                "&interactiveMessage="+Uri.encode(message)+"";
        Log.d(TAG, "onCreateView: URL : "+url);
        updateView(url);
    }

    private void updateView(final String url){
        myWebView.loadUrl(url);
        Log.d(TAG, url);
        myWebView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        // Each call opens a new dialog that the back key can cancel; cancelling it does not stop
        // the page load.
        progressBar = ProgressDialog.show(getContext(), "Please wait", "Loading...");
        progressBar.setCancelable(true);
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // isShowing guards against the dialog having already been cancelled or dismissed
                // by an error.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts or other subresources are ignored, so a partly
                // loaded page still shows.
                if (!request.isForMainFrame()) {
                    return;
                }
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                // On a main page load error the WebView is replaced by the no-internet view. The next
                // setData call shows the WebView again.
                myWebView.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);

            }
        });
    }
}
