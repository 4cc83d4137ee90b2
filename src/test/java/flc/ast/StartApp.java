/*
 * Produces pictures rather than assertions: the test builds HomeActivity, draws its window into a
 * PNG, taps ivFiles to switch to the files page and draws again. write measures and lays out the
 * decor view at a fixed 1080×1920 before drawing, because an unmeasured view has no size to draw.
 * NATIVE graphics mode makes Robolectric render real pixels, and the relative paths land under the
 * working directory.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the launcher activity under Robolectric, the host here, and writes a
 * picture of the home screen, tools page and files page, to target/home.png and
 * target/home-files.png (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestHost.device();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        write(activity, "target/home.png");
        // Calls performClick directly, without TestHost.click's clock advance and looper idle.
        activity.findViewById(mydxx.zhkkz.huly.R.id.ivFiles).performClick();
        write(activity, "target/home-files.png");
    }

    private static void write(HomeActivity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force 1080×1920 whatever size the layout asks for, and layout then places
        // the view at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(path);
        // Creates target if it is absent; for these paths the parent is never null.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + png.getAbsolutePath());
    }
}
