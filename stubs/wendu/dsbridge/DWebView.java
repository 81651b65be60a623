// Stand-in for DSBridge's DWebView (DSBridge is served by no registry here): a plain framework WebView; the project
// calls only WebView's own members and its static setWebContentsDebuggingEnabled on it.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
