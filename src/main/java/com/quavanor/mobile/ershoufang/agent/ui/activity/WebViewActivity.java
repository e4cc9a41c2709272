/*
 * Hosts an in-app WebView whose URL, title, right-hand title text, share content and bottom bar
 * flag all come from intent extras. onCreate configures the WebView settings and clients and binds
 * the bottom buttons to listener objects. It then calls loadPage, which reads the extras, builds
 * the title bar, shows or hides the bottom bar and loads the URL, finishing when there is none.
 * updateNavButtons swaps the back and forward images by history state, and onDestroy tears the
 * WebView down.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.ShareContent;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

/**
 * 经纪人自己的WebView页面.负责点击返回事件和底部按钮
 */
public class WebViewActivity extends BaseActivity {

	private static final String TAG = WebViewActivity.class.getSimpleName();
	/**
	 * The KEY_ constants are the intent extra names that readIntentExtras looks up.
	 */
	public static String KEY_URL = "webview_url";
	public static String KEY_TITLE = "webview_title";
	public static String KEY_LEFT_TEXT = "webview_left_text";
	public static String KEY_RIGHT_TEXT = "webview_right_text";
	public static String KEY_HAVE_BOTTOM = "webview_havebottom";
	public static String KEY_SHARE = "webview_share";

	private String url;
	private String title;
	private String leftText;
	private String rightText;
	private LinearLayout bottomLayout;
	/** 返回上一页按钮 **/
	private ImageButton backButton;
	/** 前进下一页按钮 **/
	private ImageButton forwardButton;
	/** 刷新当前页按钮 **/
	private ImageButton reloadButton;
	/** 停止按钮 **/
	private ImageButton stopButton;
	/** 是否有底部导航按钮 **/
	private boolean haveBottom = false;

	/** Web视图 */
	public WebView webView;
	/** 分享数据封装对象 */
	private ShareContent shareInfo;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
	
		// 1.设置布局
		setContentView(R.layout.activity_agent_web_view);
		LogUtils.logInfo(TAG, "webview onCreate");
		// 2.获取视图对象
		webView = (WebView) findViewById(R.id.webview);
		// 3.是否能执行脚本等设置
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); // 允许执行JavaScript脚本
		webSettings.setSupportZoom(false); // 不允许缩放
		// Enables the DOM storage API (localStorage and sessionStorage) for loaded pages.
		webSettings.setDomStorageEnabled(true);

		// 4.设置处理页面的WebViewClient对象
		setupWebViewClient(webView);
		setupChromeClient(webView);

		bottomLayout = (LinearLayout) findViewById(R.id.ll_webview_bt);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		forwardButton = (ImageButton) findViewById(R.id.ib_forward);
		reloadButton = (ImageButton) findViewById(R.id.ib_reload);
		stopButton = (ImageButton) findViewById(R.id.ib_stop);

		// Must follow the findViewById calls above, because initListeners dereferences backButton
		// and the other buttons, which are null until then.
		initListeners();
		// 5.加载内容
		loadPage();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		readIntentExtras();
		super.onNewIntent(intent);
	}
	
	/**
	 * titleBar is inherited from BaseActivity; each button gets its own listener object holding
	 * this activity.
	 */
	public void initListeners(){
		// 返回上一个网页
		titleBar.setLeftOnClickListener(new WebViewBackClickListener(this));
		// 返回上一页
		backButton.setOnClickListener(new WebViewGoBackListener(this));
		// 前进下一页
		forwardButton.setOnClickListener(new WebViewGoForwardListener(this));
		// 刷新当前页
		reloadButton.setOnClickListener(new WebViewReloadListener(this));
		// 停止加载当前页
		stopButton.setOnClickListener(new WebViewStopListener(this));
	}
	
	/**
	 * 根据能否后退、前进更新底部按钮
	 */
	public void updateNavButtons(WebView webView) {
		// A null WebView, as after onDestroy, leaves both buttons unchanged.
		if (webView != null) {
			if (webView.canGoBack()) {
				// Enabled states come from drawable resources and disabled states from mipmap
				// images.
				backButton.setBackgroundResource(R.drawable.bt_webview_back);
			} else {
				backButton.setBackgroundResource(R.mipmap.bt_webview_back_disable);
			}
			if (webView.canGoForward()) {
				forwardButton.setBackgroundResource(R.drawable.bt_webview_forward);
			} else {
				forwardButton.setBackgroundResource(R.mipmap.bt_webview_forward_disable);
			}
		}
	}

	public void loadPage() {
		readIntentExtras();
		setupTitleBar();
		if (haveBottom) {
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		// TextUtils.isEmpty treats null and an empty string alike, so a missing URL extra closes
		// the activity.
		if (!TextUtils.isEmpty(url)) {
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}
			// Runs before loadUrl, so on a fresh view both buttons start with the disabled images.
			updateNavButtons(webView);
			webView.loadUrl(url);
		} else {
			finish();
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// With a null intent the fields keep their values. A missing string extra becomes null and
		// a missing bottom flag becomes false.
		if (intent != null) {
			title = intent.getStringExtra(KEY_TITLE);
			leftText = intent.getStringExtra(KEY_LEFT_TEXT);
			rightText = intent.getStringExtra(KEY_RIGHT_TEXT);
			url = intent.getStringExtra(KEY_URL);
			haveBottom = intent.getBooleanExtra(KEY_HAVE_BOTTOM, false);
			// The share extra must be a ShareContent, or the cast throws ClassCastException.
			shareInfo = (ShareContent) intent.getSerializableExtra(KEY_SHARE);
		}
	}

	private void setupTitleBar() {
		// With no title extra, the title bar keeps whatever left title it already had.
		if (!TextUtils.isEmpty(title)) {
			titleBar.setLeftTitle(title);
		}
		// Right side priority: an explicit rightText, then 分享 when share content is present, else
		// a 联系经服 button with a call icon. Only the last branch sets a right click listener here.
		if (!TextUtils.isEmpty(rightText)) {
			titleBar.setRightText(rightText);
		} else if (shareInfo != null) {
			titleBar.setRightText("分享");
		} else {
			titleBar.setRightText("联系经服");
			TextView rightTextView = titleBar.getRightTextView();
			Drawable drawable = getResources().getDrawable(R.mipmap.icon_call);
			// The bounds are set because setCompoundDrawables draws with the drawable's existing
			// bounds.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			rightTextView.setCompoundDrawables(null, drawable, null, null);
			// dpToPx converts dp to pixels so spacing scales with density: 2 dp between icon and
			// text, 10 dp top padding and 3 dp bottom padding.
			rightTextView.setCompoundDrawablePadding(AndroidUtils.dpToPx(this, 2.0F));
			rightTextView.setPadding(0, AndroidUtils.dpToPx(this, 10.0F), 0, AndroidUtils.dpToPx(this, 3.0F));
			// Size 12 in sp units follows the user's font scale.
			rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			titleBar.setRightOnClickListener(new WebViewShareListener(this));
		}
	}

	public void setupWebViewClient(WebView webView) {
		webView.setWebViewClient(new WebViewPageClient(this));
	}

	public void setupChromeClient(WebView view) {
		view.setWebChromeClient(new WebViewChromeClient(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops loading, clears the cache including disk files, destroys the view and nulls the
		// field, so later null checks see it as gone.
		if (webView != null) {
			webView.stopLoading();
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
	}

}
