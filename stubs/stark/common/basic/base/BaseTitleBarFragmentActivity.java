// Stand-in for the stark base library's BaseTitleBarFragmentActivity: a title bar over one fragment.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Screen made of a {@link TitleBar} above the fragment from {@link #getFragment()}. A tap on the
 * bar's left side goes back unless {@link #onConfigTitleBar} sets another listener.
 */
public abstract class BaseTitleBarFragmentActivity extends AppCompatActivity {

    /** Fixed id of the fragment container, so a recreated screen finds its fragment's place again. */
    private static final int CONTAINER_ID = android.R.id.custom;

    @NonNull
    public abstract Fragment getFragment();

    /** Runs first in {@link #onCreate(Bundle)}; the view of this screen is built in code, so 0. */
    public int onCreate() {
        return 0;
    }

    public void onConfigTitleBar(TitleBar titleBar) {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        root.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        onConfigTitleBar(titleBar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, getFragment()).commit();
        }
    }
}
