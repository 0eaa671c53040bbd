/*
 * Robolectric tests that start MainActivity and check three visible results: the bridge's WebView
 * client serves the root URL as HTML that begins with a script tag, both system bars are white
 * with light-bar flags, and status-bar insets become the content view's top padding.
 */
package ge.yoga.app;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchServesIndexWithBridgeScript() throws Exception {
        WebView webView = activity.getBridge().getWebView();
        // A dynamic proxy implements WebResourceRequest: getUrl returns the localhost root, and
        // every other call returns an empty map, which suits getRequestHeaders.
        Object request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("http://localhost/") : Map.of());
        String page = new String(webView.getWebViewClient()
            .shouldInterceptRequest(webView, (WebResourceRequest) request).getData().readAllBytes());
        assertTrue(page.startsWith("<html><head>\n<script"));
    }

    @Test
    public void systemBarsAreWhiteWithDarkIcons() {
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertEquals(Color.WHITE, activity.getWindow().getNavigationBarColor());
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
            activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void contentIsPaddedBelowStatusBar() {
        View content = activity.findViewById(android.R.id.content);
        // Starting at 5 on every side proves the inset handler rewrites left, right and bottom to
        // 0 instead of leaving them unchanged.
        content.setPadding(5, 5, 5, 5);
        assertFalse(ViewCompat.dispatchApplyWindowInsets(content, new WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()).isConsumed());
        assertEquals(24, content.getPaddingTop());
        assertEquals(0, content.getPaddingLeft() + content.getPaddingRight() + content.getPaddingBottom());
    }
}
