package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;

/**
 * The app's start, as its host does it (README: mvn -q test -Dstart): starts the backend stand-in,
 * launches the manifest's launcher activity and lets it run on to the main screen, saving a
 * screenshot of each screen under target/screens/ and printing the texts it shows. On the
 * first-run guide it does what a user does: pages through and taps the enter button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + Backend.get().url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        for (int screens = 0; next != null && screens < 10; screens++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            Robo.idle(1500);
            show(activity);
            next = null;
            for (int waited = 0; next == null && waited < 10_000 && !(activity instanceof MainFargmentActivity); waited += 500) {
                Robo.idle(500);
                next = Robo.nextStarted(activity);
                if (next != null && next.getComponent() == null) {
                    next = null; // e.g. a permission request: not a screen of the app
                }
                if (next == null && waited == 3000) {
                    actAsUser(activity);
                    next = Robo.nextStarted(activity);
                }
            }
            if (next == null && !(activity instanceof MainFargmentActivity)) {
                show(activity);
            }
        }
    }

    /** On the guide: page to the last page and tap its enter button. */
    private void actAsUser(Activity activity) throws IOException {
        View pager = activity.findViewById(R.id.viewpager);
        View enter;
        if (pager instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) pager;
            for (int i = 1; i < vp.getAdapter().getCount(); i++) {
                vp.setCurrentItem(i, false);
                Robo.idle(500);
                show(activity);
            }
            if ((enter = activity.findViewById(R.id.tv_enter)) != null) {
                System.out.println("tap: " + ((android.widget.TextView) enter).getText());
                enter.performClick();
            }
        }
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + String.join(" | ", Robo.texts(root)));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
