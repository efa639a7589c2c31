/*
 * Robolectric tests of the main menu Mainslasjs and the screens it opens. They cover the photo
 * pick that leads to Cutter_acts together with Mainslasjs.getPath, the My_woks grid of saved
 * images, the storage permission request and the Sharinphts share screen. They also cover the rate
 * and more-apps buttons, the back confirmation and the Cxrxtrss1 web page. Shadows stand in for
 * the system: granted permissions, a fake content cursor, an absent network, a package manager
 * that knows only a browser. Buttons are pressed with performClick and each launch is read back
 * with getNextStartedActivity, where null means nothing started.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes a blank w x h bitmap as a JPEG at quality 90, creating the folder first; the tests
     * check only its size and path.
     */
    private File image(String dir, String name, int w, int h) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private Mainslasjs menu() {
        // setupActivity takes the menu through create, start and resume, so its views and click
        // handlers are ready.
        return Robolectric.setupActivity(Mainslasjs.class);
    }

    /**
     * Returns null when the click started no activity, which the offline and no-market checks rely
     * on.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void offline() {
        // A null active network is what the menu and the web page read as offline; without this
        // call the shadow reports a connected network.
        shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void pickedPhotoOpensTheCutterAndGetPathResolvesIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final File file = image(app.getCacheDir().getPath(), "picked.jpg", 40, 30);
        // A gallery app's content Uri whose _data column names the file.
        Uri content = Uri.parse("content://gallery.provider/images/7");
        // The fake cursor has one row and only the _data column, at index 0; getString returns the
        // file path for any index, and any other column name gives -1.
        shadowOf(app.getContentResolver()).setCursor(content, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndexOrThrow(String column) { return column.equals(MediaStore.Images.Media.DATA) ? 0 : -1; }
            public String getString(int index) { return file.getPath(); }
            public void close() { }
        });
        Mainslasjs menu = menu();
        menu.findViewById(R.id.pickphoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // receiveResult calls the menu's onActivityResult for that request with RESULT_OK and the
        // content Uri, as a gallery would answer.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(content));
        Intent cutter = shadowOf(menu).getNextStartedActivity();
        assertEquals(Cutter_acts.class.getName(), cutter.getComponent().getClassName());
        assertEquals(content, cutter.getData());
        // getPath resolves the content Uri through the cursor's _data column to the file, whose
        // width 40 proves it is the picked image; a file Uri gives its own path back.
        assertEquals(40, BitmapFactory.decodeFile(Mainslasjs.getPath(app, cutter.getData())).getWidth());
        assertEquals(file.getPath(), Mainslasjs.getPath(app, Uri.fromFile(file)));
    }

    @Test
    public void myWorksListsTheSavedWorksAndATapOpensTheShareScreen() throws Exception {
        // With storage access granted, My works opens at once; without it the menu asks first, as
        // myWorksWaitsForStorageAccess shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The saved works folder is external storage plus the save_address string; two images are
        // written there before the list opens.
        String dir = Environment.getExternalStorageDirectory() + app.getString(R.string.save_address);
        File one = image(dir, "1.jpg", 20, 20);
        File two = image(dir, "2.jpg", 20, 20);
        Intent works = click(menu(), R.id.myworks);
        My_woks myWorks = Robolectric.buildActivity(My_woks.class, works).setup().get();

        GridView grid = (GridView) myWorks.findViewById(R.id.worksgrid);
        // One grid cell per image; the opened paths are compared as a set because the listing
        // order is not fixed.
        assertEquals(2, grid.getChildCount());
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(i).performClick();
            Intent share = shadowOf(myWorks).getNextStartedActivity();
            assertEquals(Sharinphts.class.getName(), share.getComponent().getClassName());
            opened.add(share.getData().getPath());
        }
        assertEquals(new HashSet<>(Arrays.asList(one.getPath(), two.getPath())), opened);
    }

    @Test
    public void myWorksWaitsForStorageAccess() {
        Mainslasjs menu = menu();
        click(menu, R.id.myworks);
        // Without a granted permission, My works asks for storage access with request code 10 and
        // starts nothing yet.
        assertEquals(10, shadowOf(menu).getLastRequestedPermission().requestCode);

        // A result of -1 is PERMISSION_DENIED: nothing starts and a dialog is shown, which a tap
        // on the first child of its content view closes.
        menu.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertNull(shadowOf(menu).getNextStartedActivity());
        View note = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((android.view.ViewGroup) note).getChildAt(0).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A result of 0 is PERMISSION_GRANTED, and My_woks then starts.
        menu.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(My_woks.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareScreenShowsTheImageAndSharesIt() throws Exception {
        File file = image(app.getCacheDir().getPath(), "saved.jpg", 30, 50);
        Sharinphts share = Robolectric.buildActivity(Sharinphts.class,
                new Intent(app, Sharinphts.class).setData(Uri.parse(file.getPath()))).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) share.findViewById(R.id.shareimage)).getDrawable();
        assertEquals(30, shown.getBitmap().getWidth());

        Intent chooser = click(share, R.id.sharebutton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rateAndMoreAppsOpenTheMarketOnlineAndToastOffline() {
        Mainslasjs menu = menu();
        // Online, rate opens the market page of this package and more apps opens
        // ReflectionApp.marketUrl.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), click(menu, R.id.rateapp).getData());
        assertEquals(Uri.parse(ReflectionApp.marketUrl), click(menu, R.id.moreapps).getData());

        offline();
        assertNull(click(menu, R.id.rateapp));
        assertEquals("please connect internet connections....", ShadowToast.getTextOfLatestToast());
        // Clearing the first toast keeps the second check from passing on it.
        ShadowToast.reset();
        assertNull(click(menu, R.id.moreapps));
        assertEquals("please connect internet connections....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAMarketRateToastsAndMoreAppsOpensThePublisherPage() {
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the Intent; only a browser is registered, and only for the publisher web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio+Apps"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Page";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        Mainslasjs menu = menu();

        // The market Intent finds no handler, so rate shows a toast instead, while more apps falls
        // back to the web address the browser handles.
        assertNull(click(menu, R.id.rateapp));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertEquals(web.getData(), click(menu, R.id.moreapps).getData());
    }

    @Test
    public void backAsksBeforeExitYesFinishesNoStays() {
        Mainslasjs menu = menu();
        menu.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks dismiss through a posted message, so the looper is idled before
        // isShowing is checked; No only closes the dialog, Yes finishes the menu.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void webPageOpensFromTheMenuClosesAndReturnsToTheMenu() {
        Intent page = click(menu(), R.id.webpage);
        Cxrxtrss1 web = Robolectric.buildActivity(Cxrxtrss1.class, page).setup().get();
        web.findViewById(R.id.cancle).performClick();
        assertTrue(web.isFinishing());

        // A fresh page is built because the first one is already finishing.
        web = Robolectric.buildActivity(Cxrxtrss1.class, page).setup().get();
        Intent main = click(web, R.id.returnimgs);
        assertEquals(Mainslasjs.class.getName(), main.getComponent().getClassName());
        // Returning starts Mainslasjs with exactly CLEAR_TASK and CLEAR_TOP and no other flag, and
        // finishes the page.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageLoadsItsAddressOnlyOnline() {
        Cxrxtrss1 web = Robolectric.setupActivity(Cxrxtrss1.class);
        WebView view = (WebView) web.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Online, the WebView stays visible and loads ReflectionApp.encodedValueTwo followed by
        // the package name and ".html"; offline, a fresh page hides it with GONE.
        assertEquals(ReflectionApp.encodedValueTwo + app.getPackageName() + ".html", shadowOf(view).getLastLoadedUrl());

        offline();
        web = Robolectric.setupActivity(Cxrxtrss1.class);
        assertEquals(View.GONE, web.findViewById(R.id.webView).getVisibility());
    }
}
