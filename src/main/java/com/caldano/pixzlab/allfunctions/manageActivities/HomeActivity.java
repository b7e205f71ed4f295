/*
 * Runs the app's home screen: it builds a drawer and toolbar, a four-column tools grid, an image
 * slider, a view flipper and a horizontal photos grid, and it records screen-based bounds for
 * loading images. Tapping a tool stores a code in selectedTool and asks for storage or media
 * permission. When the gallery result returns with request code 3, onActivityResult loads the
 * picked image into the static ColorFilterUtils.bitmap and starts the editor activity that
 * selectedTool names. onResume connects a billing client on each resume, and handlePurchase saves
 * the premium flags and hides the buy button. The static fields maxWidth, maxHeight, firstResume
 * and appContext are shared across instances and with other code.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import helpers.FileHelper;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.dispatch.TaggedDispatcher;
import app.editor.frames.ActionAdapter;
import app.editor.frames.ActionItem;
import app.editor.frames.ArraySizeAdapter;
import app.editor.frames.ImageEditorHost;
import app.editor.frames.OnIndexSelectedListener;
import app.editor.frames.ToolAdapter;
import app.listeners.BaseEditorActivity;
import app.listeners.DialogDismissListener;
import app.listeners.ExitClickListener;
import app.listeners.HomeCallback;
import app.listeners.HomeWorkClickListener;
import app.listeners.PermissionListener;
import app.listeners.PremiumClickListener;
import billing.BillingClientWrapper;

import billing.BillingClientFactory;

import app.image.CheckChangeListener;

import com.caldano.pixzlab.R;

import flags.AppConfig;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.AppSettings;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.safedk.android.utils.Logger;
import com.smarteist.autoimageslider.SliderView;

import indicators.IndicatorAnimations;

import app.menu.NavMenuCallback;

import tools.ToolIndex;

import transforms.SliderTransforms;

import java.util.ArrayList;
import java.util.LinkedList;

import text.StringUtils;

import filters.ColorFilterUtils;

/**
 * Home screen activity that acts as the listener for its own tools adapter and navigation drawer,
 * so taps reach onIndexSelected and onNavigationItemSelected here.
 */
public class HomeActivity extends BaseEditorActivity implements ImageEditorHost, OnIndexSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so it stays false after the first onResume for as long as the process lives, even
     * across new instances of this activity.
     */
    public static Boolean firstResume = Boolean.TRUE;
    /**
     * Largest bitmap height passed to AppConfig.loadScaledBitmap, set near the end of onCreate;
     * onActivityResult reads it and needs onCreate to have run first.
     */
    public static int maxHeight;
    public static int maxWidth;

    /**
     * Auto-flipping banner whose interval and animations are set in onCreate.
     */
    public ViewFlipper flipper;
    public RecyclerView photosGrid;
    /**
     * Adapter for photosGrid, built in the constructor with this activity passed in.
     */
    public final ToolAdapter photoAdapter;

    public SliderView slider;

    /**
     * Backing values for the slider adapter; the array is empty, so the slider is given no items
     * from here.
     */
    public final int[] sliderImageIds;

    public RecyclerView toolsGrid;

    /**
     * Code of the tool the user last picked; onActivityResult branches on it to choose which
     * activity gets the picked image. It defaults to 1, which routes to LabPixzActivity.
     */
    public int selectedTool;
    /**
     * Request code whose result branch starts the collage activity with the path from fileHelper.
     */
    public final int cameraRequestCode;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public Switch themeSwitch;
    /**
     * Application context stored statically in onCreate; the error toasts in onActivityResult use
     * it in place of the activity.
     */
    public static Context appContext;
    public final ActionAdapter toolAdapter;
    /**
     * Always true; it is passed as the "booleanServicfeStatus" extra on every editor launch.
     */
    public final boolean serviceStatus;
    public BillingClientWrapper purchaseManager;
    /**
     * Uri and resolved file path of the last gallery pick, both set in the request-code-3 branch
     * of onActivityResult.
     */
    public Uri imageUri;
    public String imagePath;
    public InterstitialAdManager adsHelper;
    public FileHelper fileHelper;

    /**
     * Builds the tools adapter before any view exists. Its listener is this activity, so a tap on
     * a tool later calls onIndexSelected.
     */
    public HomeActivity() {
        this.cameraRequestCode = 100;
        this.sliderImageIds = new int[0];
        ActionAdapter actionAdapter = new ActionAdapter();
        ArrayList<ActionItem> items = new ArrayList<>();
        actionAdapter.items = items;
        actionAdapter.selectedPosition = 0;
        actionAdapter.listener = this;
        // Each item takes a string resource, an icon and a number. The order of the adds fixes
        // each item's position in the list.
        items.add(new ActionItem(R.string.editor, R.drawable.ic_editor, 2));
        items.add(new ActionItem(R.string.camera, R.drawable.ic_camera, 3));
        items.add(new ActionItem(R.string.collage, R.drawable.ic_collage, 4));
        items.add(new ActionItem(R.string.scrapbook, R.drawable.ic_scrapbook, 5));
        items.add(new ActionItem(R.string.filters, R.drawable.ic_filters_0297, 8));
        items.add(new ActionItem(R.string.cut_out, R.drawable.ic_cut_out, 7));
        items.add(new ActionItem(R.string.remove_bg, R.drawable.ic_remove_bg, 6));
        items.add(new ActionItem(R.string.overlays, R.drawable.ic_overlays_02c9, 9));
        this.toolAdapter = actionAdapter;
        // The photos adapter is created here as well, so both adapters exist before onCreate
        // attaches them to their grids.
        this.photoAdapter = new ToolAdapter(this);
        // Starting value for selectedTool; onActivityResult routes code 1 to LabPixzActivity.
        this.selectedTool = 1;
        this.serviceStatus = true;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is replaced by what AppSettings.applyLocale returns before anything is
        // attached, so every later resource lookup in this activity goes through that context.
        attachContext(AppSettings.applyLocale(context));
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        // The theme has to be chosen before setContentView inflates the layout, or the inflated
        // views would not use it. The saved flag also sets the static AppConfig.darkMode that the
        // switch state below depends on.
        if (getSharedPreferences("push", 0).getBoolean("dark", false)) {
            AppConfig.darkMode = true;
            setTheme(R.style.AppThemeDark);
        } else {
            AppConfig.darkMode = false;
            setTheme(R.style.AppThemeLight);
        }
        Log.e("ContentValues", "onCreate: value ----+++" + AppConfig.preferences.getBoolean("premiumPurchaseDone", false));

        if (!AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            Log.e("ContentValues", "onCreate: ads is show++++++AppOpenAds ++" + AppConfig.adsShown);
        }


        // Title setup and hiding the system UI both run before setContentView.
        setupTitle(saveInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_main);
        // From API 28, the window may lay out into the short-edge display cutout, and a spacer
        // view is shown so that content is not placed under the cutout.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(lp);
            findViewById(R.id.cutoutSpacer).setVisibility(View.VISIBLE);
        }

        // Stored statically for the toasts in onActivityResult.
        appContext = getApplicationContext();
        this.fileHelper = new FileHelper(this);
        getSharedPreferences("whatsapp_pref", MODE_PRIVATE);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        this.drawerLayout = findViewById(R.id.drawerLayout);
        // Toggle that links the drawer to the toolbar's navigation button; the lines below set its
        // first state and register it with the drawer.
        ActionBarDrawerToggle actionBarDrawerToggle= new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);

        // Sync the drawer indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = drawerLayout;
        // Sets the arrow to its end position (1.0) when the start drawer is already open and to
        // its start position (0.0) otherwise, so the icon matches the drawer before any slide
        // event arrives.
        View startDrawer = toggleDrawer.findViewById(R.id.navigationView);
        if (startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) {
            actionBarDrawerToggle.onDrawerSlide(startDrawer, 1.0F);
        } else {
            actionBarDrawerToggle.onDrawerSlide(startDrawer, 0.0F);
        }
        View currentStartDrawer = toggleDrawer.findViewById(R.id.navigationView);
        // The accessibility text describes the action a tap will take: "close" while the drawer is
        // open, "open" while it is shut.
        int contentDescRes = currentStartDrawer != null && toggleDrawer.isDrawerOpen(currentStartDrawer)
                ? R.string.navigation_drawer_close : R.string.navigation_drawer_open;
        boolean warned = false;
        Toolbar delegate = toolbar;
        if (!warned && delegate == null) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            warned = true;
        }
        // The toggle's arrow drawable becomes the toolbar's navigation icon, and the description
        // chosen above goes with it.
        delegate.setNavigationIcon(actionBarDrawerToggle.getDrawerArrowDrawable()); delegate.setNavigationContentDescription(contentDescRes);

        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        navigationView=findViewById(R.id.navigationView);
        View v = navigationView.inflateHeaderView(R.layout.nav_header);
        this.themeSwitch = (Switch) v.findViewById(R.id.themeSwitch);
        LinearLayout buttonView = (LinearLayout) v.findViewById(R.id.linearchat);

        getSharedPreferences("XproVPN_pref", MODE_PRIVATE).edit();
        // The switch is inverted against the theme: it is checked in the light theme and unchecked
        // in the dark theme.
        if (AppConfig.darkMode) {
            this.themeSwitch.setChecked(false);
        } else {
            this.themeSwitch.setChecked(true);
        }
        // The listener is attached only after setChecked, so setting the starting state does not
        // fire it.
        this.themeSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        // A null tint list keeps each menu icon's own colors and stops the menu from tinting them.
        this.navigationView.setItemIconTintList(null);
        this.navigationView.setNavigationItemSelectedListener(this);
        // Clears the check on the first menu item so that no entry looks selected when the screen
        // opens.
        this.navigationView.getMenu().getItem(0).setChecked(false);
        this.toolsGrid = (RecyclerView) findViewById(R.id.toolsGrid);
        // Four columns of tool items, fed by the adapter built in the constructor.
        this.toolsGrid.setLayoutManager(new GridLayoutManager(this, 4));
        this.toolsGrid.setAdapter(this.toolAdapter);
        this.slider = (SliderView) findViewById(R.id.slider);
        // The slider adapter gets an empty linked list for its items and the empty sliderImageIds
        // array for its values.
        ArraySizeAdapter sliderAdapter = new ArraySizeAdapter();
        sliderAdapter.sliderItems = new LinkedList<>();
        sliderAdapter.values = this.sliderImageIds;
        this.slider.setSliderAdapter(sliderAdapter);
        this.slider.setIndicatorAnimation(IndicatorAnimations.WORM);
        this.slider.setSliderTransformAnimation(SliderTransforms.DEPTHTRANSFORMATION);
        // Start the slider's auto cycle
        SliderView sliderView = this.slider;
        // The SliderView is itself the Runnable posted to its handler. Removing any pending post
        // first keeps one auto-scroll cycle running, and the first step fires after
        // mScrollTimeInMillis.
        Handler sliderHandler = sliderView.mHandler;
        sliderHandler.removeCallbacks(sliderView);
        sliderHandler.postDelayed(sliderView, sliderView.mScrollTimeInMillis);
        this.flipper = (ViewFlipper) findViewById(R.id.flipper);
        this.flipper.setInAnimation(this, R.anim.in_animation);
        this.flipper.setOutAnimation(this, R.anim.out_animation);
        this.flipper.setAutoStart(true);
        // The flipper shows each child for 4000 ms and plays the in and out animations between
        // children.
        this.flipper.setFlipInterval(4000);
        this.flipper.startFlipping();
        this.photosGrid = (RecyclerView) findViewById(R.id.photosGrid);
        getApplicationContext();
        // An orientation of 0 is RecyclerView's horizontal orientation, so the photos form three
        // rows that scroll sideways.
        this.photosGrid.setLayoutManager(new GridLayoutManager(this, 3, 0, false));
        this.photosGrid.setAdapter(this.photoAdapter);
        // One interstitial ad helper is created for each onCreate.
        adsHelper = new InterstitialAdManager(this);

        // The collage button's clicks go to HomeWorkClickListener, which is given this activity.
        findViewById(R.id.btn_collage_create).setOnClickListener(new HomeWorkClickListener(this));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int m = dm.widthPixels;
        getResources();
        // Width bound = screen width minus 4 dp, using the system display density. Example: at
        // 1080 px wide and density 3.0, maxWidth = 1080 - 12 = 1068.
        maxWidth = m - ((int) (Resources.getSystem().getDisplayMetrics().density * 4.0f));
        int m2 = dm.heightPixels;
        getResources();
        // Height bound = screen height minus 109 dp. Example: at 2340 px high and density 3.0,
        // maxHeight = 2340 - (int) 327.0 = 2013.
        maxHeight = m2 - ((int) (Resources.getSystem().getDisplayMetrics().density * 109.0f));

        // The premium click listener is attached to a view looked up by its raw resource id.
        findViewById(2131362599).setOnClickListener(new PremiumClickListener(this));
        // Clears SubscriptionActivity's static return flag each time this screen is created.
        SubscriptionActivity.returnToHome = false;
    }

    /** Drawer items are handled by the drawer's menu callback. */
    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        // A new NavMenuCallback is built for each selection, with null as its first argument;
        // whatever it returns is handed back to the NavigationView.
        return new NavMenuCallback(this.navigationView).onMenuItemSelected(null, item);
    }

    @Override
    public final void onIndexSelected(int index) {

        // Turns the adapter position into a tool id, then into a selectedTool code. The mapping is
        // not always the identity: id 14 gives 17, 15 gives 14, 17 gives 18 and 18 gives 15.
        // Example: if toId returns 14, selectedTool becomes 17, and onActivityResult later opens
        // LabPixzBodyActivity. selectedTool is stored before the permission request so that it is
        // already set when the picked image comes back. Ids outside 9 to 18 change nothing.
        switch (ToolIndex.toId(index)) {
            case 9:
                this.selectedTool = 9;
                requestStoragePermission();
                break;
            case 10:
                this.selectedTool = 10;
                requestStoragePermission();
                break;
            case 11:
                this.selectedTool = 11;
                requestStoragePermission();
                break;
            case 12:
                this.selectedTool = 12;
                requestStoragePermission();
                break;
            case 13:
                this.selectedTool = 13;
                requestStoragePermission();
                break;
            case 14:
                // This branch and the three that follow use the cross mapping described above.
                this.selectedTool = 17;
                requestStoragePermission();
                break;
            case 15:
                this.selectedTool = 14;
                requestStoragePermission();
                break;
            case 16:
                this.selectedTool = 16;
                requestStoragePermission();
                break;
            case 17:
                this.selectedTool = 18;
                requestStoragePermission();
                break;
            case 18:
                this.selectedTool = 15;
                requestStoragePermission();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result once before any filtering.
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bb;
        // Cancelled or failed results stop here. Any code below this point can assume RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Gallery pick: the request code must be 3 and an Intent must be present. A result with
        // code 3 but null data matches none of the branches and is ignored.
        if (data!=null && requestCode == 3) {
            if (requestCode == 3) {

                // The picked content Uri is stored before it is resolved to a file path, and each
                // editor branch below loads its bitmap from this Uri.
                imageUri = data.getData();
                Log.i("iamins", " gallery uri = " + imageUri);
                // With no Uri there is nothing to open, so a toast is shown and the method
                // returns.
                if (imageUri != null) {
                    this.imagePath = AppConfig.getPathFromUri(this, imageUri);

                }else {
                    Toast.makeText(this, getString(R.string.permission_denied), 0).show();
                    return;
                }
            } else {
                this.imagePath = null;
            }
            // An empty or unresolved path stops the launch and shows the permission-denied toast,
            // even when the Uri itself is valid.
            if (!StringUtils.isNotEmpty(this.imagePath)) {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }

            else if (this.selectedTool == 3) {
                // Cut-out tool (code 3). Every branch below follows the same pattern: load a
                // bitmap scaled to maxWidth by maxHeight into the static ColorFilterUtils.bitmap,
                // then build the Intent. If loading throws, intentEdit stays null and the "some
                // error" toast is shown. An exception thrown while starting the activity shows the
                // "some issue" toast.
                Intent intentEdit = null;
                try {
                     // The static bitmap is assigned before the Intent is built, so if a later
                     // step fails, it still holds the new image.
                     bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =   new Intent(this, LabPixzCutOutActivity.class);
                    intentEdit.putExtra("openFrom", "openCutout");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        // Launches with request code 900. That code matches none of the codes
                        // onActivityResult branches on (3, 1 and cameraRequestCode), so the
                        // editor's result falls through with no action here.
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 8) {
                // Background-removal tool (code 8), launched with openFrom "openBg".
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, RemoveBgActivity.class);
                    intentEdit.putExtra("openFrom", "openBg");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }


            else if (this.selectedTool == 1) {
                // Code 1 opens LabPixzActivity with openFrom "openPaint" and an extra MESSAGE of
                // "done"; it is also the branch taken when no tool has been picked since
                // construction.
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, LabPixzActivity.class);
                    intentEdit.putExtra("openFrom", "openPaint");
                    intentEdit.putExtra("MESSAGE", "done");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 6) {
                // Filter tool (code 6).
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, LabPixzFilterActivity.class);
                    intentEdit.putExtra("openFrom", "openFilter");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 7) {
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, LabPixzOverlayActivity.class);
                    intentEdit.putExtra("openFrom", "openOverlay");
                    // Overlay and exposure both open LabPixzOverlayActivity. The static
                    // exposureMode is set to false here and to true for code 9, before the start
                    // call, alongside a different openFrom value.
                    LabPixzOverlayActivity.exposureMode = false;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 9) {
                // Exposure mode (code 9) uses the same overlay activity, with the static flag set
                // to true.
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, LabPixzOverlayActivity.class);
                    intentEdit.putExtra("openFrom", "openExposure");
                    LabPixzOverlayActivity.exposureMode = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 10) {
                // Drip tool (code 10).
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, LabPixzDripActivity.class);
                    intentEdit.putExtra("openFrom", "openDripItem");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 11) {
                // Neon tool (code 11).
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, LabPixzNeonActivity.class);
                    intentEdit.putExtra("openFrom", "openNeon");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 12) {
                // Frame tool (code 12).
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, FrameActivity.class);
                    intentEdit.putExtra("openFrom", "openFrame");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }
            else if (this.selectedTool == 18) {
                // Code 18, reached from tool id 17, opens ProfileActivity.
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, ProfileActivity.class);
                    intentEdit.putExtra("openFrom", "openProfile");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 15) {
                // Code 15, reached from tool id 18, opens LabPixzPixActivity.
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, LabPixzPixActivity.class);
                    intentEdit.putExtra("openFrom", "openPix");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 17) {
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    // The body activity (code 17) gets no openFrom extra; only the service status
                    // extra is added below.
                    intentEdit =  new Intent(this, LabPixzBodyActivity.class);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 13) {
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    // The motion activity (code 13) also gets no openFrom extra.
                    intentEdit =  new Intent(this, LabPixzMotionActivity.class);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 16) {
                // Portrait tool (code 16).
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, PhotoEditPortraitActivity.class);
                    intentEdit.putExtra("openFrom", "openPortrait");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }

            else if (this.selectedTool == 14) {
                // Code 14, reached from tool id 15, opens PrismaActivity.
                Intent intentEdit = null;
                try {
                    bb = AppConfig.loadScaledBitmap(this, imageUri, maxWidth, maxHeight);
                    ColorFilterUtils.bitmap = bb;
                    intentEdit =  new Intent(this, PrismaActivity.class);
                    intentEdit.putExtra("openFrom", "openPrisma");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (intentEdit != null) {
                        intentEdit.putExtra("booleanServicfeStatus", this.serviceStatus);
                        safeStartActivityForResult(this, intentEdit, 900);
                    } else {
                        Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
                    }
                } catch (Exception e6) {
                    Toast.makeText(appContext, R.string.some_issue_please_try_again_thanks, 0).show();
                }
            }
            else {
                // A valid path with a selectedTool code that has no branch only shows the error
                // toast.
                Toast.makeText(appContext, R.string.some_error_please_try_again_thanks, 0).show();
            }
        }
       else if (requestCode ==1){
            // The helper is rebuilt if missing, because its selectedPhotos value is read just
            // below.
            if (this.fileHelper == null) {
                this.fileHelper = new FileHelper(this);
            }

            // Posts a task to the main looper, so it runs after this callback returns, while the
            // activity below is started at once.
            new Handler(Looper.getMainLooper()).post(new androidx.activity.a_2(this, 5));
            // Start new activity with selected photos
            Intent intent = new Intent(getApplicationContext(), LabPixzActivity.class);
            // Passes fileHelper's selectedPhotos to LabPixzActivity and starts it without asking
            // for a result.
            intent.putExtra("SELECTED_PHOTOS", this.fileHelper.selectedPhotos);
            safeStartActivity(this, intent);
        }
        else if (requestCode == this.cameraRequestCode && resultCode == Activity.RESULT_OK) {

            // Result for request code 100: the same fileHelper.selectedPhotos value is sent to the
            // collage activity under the key "selected_image_path".
            Intent i = new Intent(HomeActivity.this, LabPixzCollageActivity.class);
            String filepath = this.fileHelper.selectedPhotos;
            System.out.println("CAMERA IMAGE PATH" + filepath);
            i.putExtra("selected_image_path", filepath);
            safeStartActivity(this, i);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not call the superclass here, so the activity is not closed directly; an exit
        // dialog is shown in its place.
        final Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        // The color 0 is fully transparent, so only the dialog layout itself is drawn.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.exit_dialog);
        dialog.show();
        // Exit is handled by ExitClickListener, which gets both the activity and the dialog.
        // Cancel only dismisses the dialog.
        dialog.findViewById(R.id.btn_Exit).setOnClickListener(new ExitClickListener(this, dialog));
        dialog.findViewById(R.id.btn_Cancel).setOnClickListener(new DialogDismissListener(dialog));
    }

    @Override
    public final void onDestroy() {
        // Nothing is released here beyond what the superclass does.
        super.onDestroy();
    }




    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass.
        super.onPostCreate(savedInstanceState);



    }


    @Override
    public final void onResume() {


        // Tells the first resume of the process apart from later ones; after the flip, every later
        // resume, even in a new instance, takes the else branch.
        if (HomeActivity.firstResume) {
            Log.e("ContentValues", "onResume: is First Time- ShowAds'''' +" );
            HomeActivity.firstResume = false;
        }
        else {
            Log.e("ContentValues", "onResume: is First Time- DontShowAds'''' +" );

        }

        try {
            System.out.println("mypurchase12 2 = ");

            // A new billing wrapper is created on every resume and replaces the previous one. Its
            // callback is a HomeCallback tagged 0 that holds this activity.
            purchaseManager = BillingClientFactory.create(this, new HomeCallback(this,0));


            // Starts the billing connection with a dispatcher tagged 21. Any exception from
            // creating or connecting is printed, and the resume goes on.
            purchaseManager.startConnection(new TaggedDispatcher(this, 21));

        } catch (Exception e){
            e.printStackTrace();
        }

        // The superclass onResume is called last, after billing setup has been started.
        super.onResume();
    }


    /**
     * Saves premium state from a purchase: its JSON purchaseState decides whether the flags are
     * written.
     */
    public final void handlePurchase(Purchase purchase) {
        int purchaseState = 2;
        // Only a stored purchaseState of 4 leaves the local state at 2. Any other value, or a
        // missing key (read as the default 1), sets it to 1 and runs the block below.
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            purchaseState = 1;
        }
        if (purchaseState == 1) {
            AppConfig.adsShown = true;
            // commit writes the flag to disk synchronously, before the buy button is hidden.
            AppConfig.editor.putBoolean("premiumPurchaseDone", true);
            AppConfig.editor.commit();

            // The button becomes INVISIBLE, not GONE, so it still takes up its space in the
            // layout.
            this.findViewById(R.id.btn_buy_pro).setVisibility(View.INVISIBLE);
            AppConfig.editor.putString("inappads", "ppp");
            AppConfig.editor.putBoolean("premiumPurchaseDone", true);
            AppConfig.editor.apply();
            AppConfig.editor.commit();

        }
    }




    /**
     * Picks the permission set by API level and checks it through Dexter with onSameThread, so
     * results come back on the calling thread. Listeners tagged 1 handle API 33 and above, and
     * listeners tagged 2 handle older levels.
     */
    public final void requestStoragePermission() {
        // From API 33, reading images needs READ_MEDIA_IMAGES only, and the method returns once
        // that check is started.
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withContext(this).withPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}).withListener(new PermissionListener(this, 1)).withErrorListener(new HomeCallback(this, 1)).onSameThread().check();
            return;
        }

        // Below API 29, both read and write access to external storage are requested.
        String[] permission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // From API 29 up to 32, only read access is requested.
        if (Build.VERSION.SDK_INT >= 29) {
            permission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        // Result and error callbacks both get this activity, with the tag 2 that marks the older
        // permission path.
        Dexter.withContext(this).withPermissions(permission).withListener(new PermissionListener(this, 2)).withErrorListener(new HomeCallback(this, 2)).onSameThread().check();
    }


    /**
     * Sets ScrapCollageActivity's static options and then starts it. Because the flags are set
     * before the start call, they are in place when the new activity is created.
     */
    public final void openScrapCollage(boolean b) {

        // The argument chooses single mode; restoring selections and keeping aspect are always
        // turned off from here.
        ScrapCollageActivity.singleMode=b;
        ScrapCollageActivity.restoreSelections=false;
        ScrapCollageActivity.keepAspect=false;
        safeStartActivity(this, new Intent(this, ScrapCollageActivity.class));
    }

    // Logs the call, then starts the activity for a result; a null intent is ignored
    public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        // The debug log line is written even when the Intent is null and nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        // The request code passed in comes back to the activity's onActivityResult along with the
        // result.
        activity.startActivityForResult(intent, requestCode);
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void safeStartActivity(Context context, Intent intent) {
        // Logged before the null check, like the method above.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Starts the activity without asking for a result, so onActivityResult is not called for
        // it.
        context.startActivity(intent);
    }
}
