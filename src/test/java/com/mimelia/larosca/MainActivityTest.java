/*
 * Robolectric tests that launch MainActivity and check that its Capacitor bridge loads the local
 * page and answers a plugin call sent through the JavaScript interface.
 */
package com.mimelia.larosca;

import com.getcapacitor.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a fresh instance per test, so each test launches its own activity and bridge.
     */
    Bridge bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
    ShadowWebView webView = Shadows.shadowOf(bridge.getWebView());

    @Test
    public void launchShowsBundledPage() throws Exception {
        Assert.assertEquals("https://localhost", webView.getLastLoadedUrl());
        // Fails by throwing if the bundled page is missing from the assets.
        bridge.getContext().getAssets().open("public/index.html");
    }

    @Test
    public void pluginCallIsAnswered() throws Exception {
        ((MessageHandler) webView.getJavascriptInterface("androidBridge")).postMessage("{\"callbackId\":\"1\",\"pluginId\":\"WebView\",\"methodName\":\"getServerBasePath\"}");
        // Queuing an empty task on the bridge's executor and waiting on it lets the earlier plugin
        // call finish first.
        java.util.concurrent.CompletableFuture.runAsync(() -> {}, bridge::execute).get();
        // Runs the main-thread work that evaluates the reply in the web view.
        ShadowLooper.idleMainLooper();
        Assert.assertTrue(webView.getLastEvaluatedJavascript().contains("\"public\""));
    }
}
