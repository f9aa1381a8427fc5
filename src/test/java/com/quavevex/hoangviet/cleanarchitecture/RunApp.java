package com.quavevex.hoangviet.cleanarchitecture;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as a user starts it: the real BaseApplication and
 * Dagger graph, on a landscape tablet screen, the splash's permissions granted, its two-second
 * timer run in real time; then saves a picture of the screen shown (Home) as target/screen-home.png.
 * Run: mvn test -Dtest=RunApp (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land")
public class RunApp {

    @Test
    public void startAndShowHome() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.SPLASH_PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitUntil(() -> AppHost.top(activity) instanceof HomeFragment);
        // The pager's pictures load through Glide, off the main thread.
        AppHost.waitUntil(() -> {
            ImageView picture = activity.findViewById(R.id.imv_home);
            return picture != null && picture.getDrawable() != null;
        });

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/screen-home.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home shown; screen saved to " + png);
    }
}
