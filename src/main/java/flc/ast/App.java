package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Initialises utilcode, whose own start-up provider is not run where the app is hosted.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
