/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated id lookups. The inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind looks up each required child by resource id, stops at the first one
 * that is absent, and otherwise passes all of them to the private constructor. The returned
 * instance keeps each reference in a final field and exposes the tree's root, a DrawerLayout,
 * through getRoot. Instances share no state, and each call to bind builds a new one over the tree
 * it is given.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zero.ntxlmatiss.R;
import com.zero.ntxlmatiss.Widgets.SearchWidget;

/**
 * Each instance is a fixed snapshot of one view tree: the fields are assigned once in the
 * constructor and never reassigned, so binding the same root twice yields two objects that point
 * at the same views. A new instance needs a root that is a DrawerLayout and that contains a view
 * for each required id, which bind checks before construction.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is private, while drawerLayout below exposes
     * the very same object publicly, because bind passes the root cast to DrawerLayout for both
     * constructor arguments.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Public view references are final and filled only by the constructor. bind reaches the
     * constructor only after every lookup has returned non-null, so an instance obtained through
     * bind or inflate never holds null in these fields, which is what the NonNull annotations
     * promise callers.
     */
    @NonNull
    public final ImageView BackButton;

    @NonNull
    public final TextView InternalCount;

    /**
     * Each field's type matches the type bind requests for its id, so a LinearLayout field like
     * this one can be used with LinearLayout methods directly, with no cast at the call site.
     */
    @NonNull
    public final LinearLayout InternalLay;

    @NonNull
    public final TextView InternalTxT;

    @NonNull
    public final LinearLayout LinearReader;

    @NonNull
    public final LinearLayout LocationLayout;

    @NonNull
    public final LinearLayout LogoutLayout;

    @NonNull
    public final TextView ManufacturingCount;

    @NonNull
    public final LinearLayout MyExpensesLayout;

    @NonNull
    public final LinearLayout NavLayoutTaskpad;

    @NonNull
    public final ImageView SignInImage;

    @NonNull
    public final LinearLayout SignInLayout;

    @NonNull
    public final LinearLayout TimeOffLayout;

    @NonNull
    public final LinearLayout WorkHoursLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout borderProfileImage;

    /**
     * button3, button4 and button5 are independent references, each resolved from its own id;
     * listeners or state set on one do not affect the others.
     */
    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    /**
     * A CoordinatorLayout from the AndroidX library. It lies somewhere under the DrawerLayout
     * root, since bind finds it by searching the root's descendants.
     */
    @NonNull
    public final CoordinatorLayout cordLay;

    /**
     * TextClock is a platform TextView subclass that refreshes its own text from the system clock,
     * so text set on it directly is replaced at the next tick; change its format instead.
     */
    @NonNull
    public final TextClock dateNow;

    /**
     * Same object as rootView, not a separate child. bind casts the root to DrawerLayout instead
     * of looking this id up, so opening or closing the drawer through this field acts on the root
     * of the tree.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * FragmentContainerView is an AndroidX FrameLayout subclass built to host fragments; a
     * FragmentManager transaction would target its id.
     */
    @NonNull
    public final FragmentContainerView fragContainer;

    @NonNull
    public final LinearLayout giveTask;

    @NonNull
    public final TextView giveTaskCount;

    @NonNull
    public final ImageView giveTaskImage;

    @NonNull
    public final TextView giveTaskTxT;

    @NonNull
    public final ImageView imageProfile;

    @NonNull
    public final LinearLayout linearGroupTask;

    @NonNull
    public final ImageView logOutImage;

    @NonNull
    public final TextView logOutTxT;

    @NonNull
    public final LinearLayout mainFragLay;

    /**
     * Three ScrollView references. A ScrollView accepts only one direct child, so adding a second
     * direct child to any of them from code throws IllegalStateException.
     */
    @NonNull
    public final ScrollView mainTaskPad;

    @NonNull
    public final ScrollView mainTaskpadNavigation;

    @NonNull
    public final ScrollView mainTaskpadProfile;

    @NonNull
    public final LinearLayout manufactLay;

    @NonNull
    public final TextView manufactLayTxT;

    @NonNull
    public final ImageView materialButton;

    @NonNull
    public final TextView nameSurnameTxT;

    @NonNull
    public final ImageView navButton;

    @NonNull
    public final TextView newTextTest;

    @NonNull
    public final LinearLayout preferences;

    @NonNull
    public final ImageView preferencesImage;

    @NonNull
    public final TextView preferencesTxT;

    /**
     * recie2veGoodsImage6 and recieveGoodsImage6 differ by one character but are bound to
     * different ids and therefore to different views, so check which one a change is meant to
     * touch.
     */
    @NonNull
    public final ImageView recie2veGoodsImage6;

    @NonNull
    public final ImageView recieveGoodsImage;

    @NonNull
    public final ImageView recieveGoodsImage1;

    @NonNull
    public final ImageView recieveGoodsImage2;

    @NonNull
    public final ImageView recieveGoodsImage21;

    @NonNull
    public final ImageView recieveGoodsImage3;

    @NonNull
    public final ImageView recieveGoodsImage32;

    @NonNull
    public final ImageView recieveGoodsImage4;

    @NonNull
    public final ImageView recieveGoodsImage5;

    @NonNull
    public final ImageView recieveGoodsImage6;

    @NonNull
    public final LinearLayout recieveGoodsNav;

    @NonNull
    public final TextView recieveGoodsTxT;

    @NonNull
    public final TextView revieveGoodsCount;

    @NonNull
    public final LinearLayout searchLinear;

    /**
     * searchMain is a TextInputLayout and searchTxT a TextInputEditText, held separately. Hint,
     * error and end-icon settings belong on the layout, while the typed text is read from the edit
     * field.
     */
    @NonNull
    public final TextInputLayout searchMain;

    @NonNull
    public final TextInputEditText searchTxT;

    /**
     * SearchWidget is the project's own view class from the Widgets package. The inflater
     * constructs it during inflation, so its constructor runs before this binding exists.
     */
    @NonNull
    public final SearchWidget searchWidget;

    @NonNull
    public final TextView sendGoodsCount;

    @NonNull
    public final LinearLayout sendGoodsNav;

    @NonNull
    public final TextView sendGoodsTxT;

    @NonNull
    public final TextView signInTxT;

    @NonNull
    public final ImageView stockBarcodeImage;

    @NonNull
    public final ImageView stockBarcodeImage2;

    @NonNull
    public final LinearLayout stockBarcodeNav;

    @NonNull
    public final TextView stockBarcodeTxT;

    @NonNull
    public final TextView stockInventoryCount;

    @NonNull
    public final ImageView stockInventoryImage;

    @NonNull
    public final LinearLayout stockInventoryNav;

    @NonNull
    public final TextView stockInventoryTxT;

    @NonNull
    public final TextView stockLocationsCount;

    @NonNull
    public final ImageView stockLocationsImage;

    @NonNull
    public final LinearLayout stockLocationsNav;

    @NonNull
    public final TextView stockLocationsTxT;

    @NonNull
    public final TextView stockPickCount;

    @NonNull
    public final ImageView stockPickImage;

    @NonNull
    public final ImageView stockPickImage2;

    @NonNull
    public final LinearLayout stockPickNav;

    @NonNull
    public final TextView stockPickTxT;

    @NonNull
    public final TextView stockProductsCount;

    @NonNull
    public final ImageView stockProductsImage;

    @NonNull
    public final LinearLayout stockProductsNav;

    @NonNull
    public final TextView stockProductsTxT;

    @NonNull
    public final TextView stockQuantsProductsCount;

    @NonNull
    public final ImageView stockQuantsProductsImage;

    @NonNull
    public final LinearLayout stockQuantsProductsNav;

    @NonNull
    public final TextView stockQuantsProductsTxT;

    @NonNull
    public final TextView textView5;

    /**
     * Second TextClock. Like dateNow it updates itself; the two differ only in the id they are
     * bound from and whatever format the layout or callers give each.
     */
    @NonNull
    public final TextClock timeNow;

    /**
     * MaterialToolbar from the Material Components library, held apart from appBarLayout. To act
     * as the activity's action bar it must be handed to setSupportActionBar by the caller; this
     * class does not do that.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView totalHoursTxT;

    @NonNull
    public final LinearLayout workcenter;

    @NonNull
    public final TextView workcenterCount;

    @NonNull
    public final ImageView workcenterImage;

    @NonNull
    public final TextView workcenterTxT;

    /**
     * Last field, and its lookup is also the last in bind, so it is the final check before
     * construction.
     */
    @NonNull
    public final TextView workedHoursTxT;

    /**
     * Private, so instances come only from bind. It copies each argument into the field of the
     * same name without checking it; the non-null guarantee comes from bind's lookups. Arguments
     * are positional and many share a type, so bind's call must list them in exactly this order,
     * or views land in the wrong fields with no compile error.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView BackButton,
            @NonNull TextView InternalCount, @NonNull LinearLayout InternalLay,
            @NonNull TextView InternalTxT, @NonNull LinearLayout LinearReader,
            @NonNull LinearLayout LocationLayout, @NonNull LinearLayout LogoutLayout,
            @NonNull TextView ManufacturingCount, @NonNull LinearLayout MyExpensesLayout,
            @NonNull LinearLayout NavLayoutTaskpad, @NonNull ImageView SignInImage,
            @NonNull LinearLayout SignInLayout, @NonNull LinearLayout TimeOffLayout,
            @NonNull LinearLayout WorkHoursLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout borderProfileImage, @NonNull Button button3,
            @NonNull Button button4, @NonNull Button button5, @NonNull CoordinatorLayout cordLay,
            @NonNull TextClock dateNow, @NonNull DrawerLayout drawerLayout,
            @NonNull FragmentContainerView fragContainer, @NonNull LinearLayout giveTask,
            @NonNull TextView giveTaskCount, @NonNull ImageView giveTaskImage,
            @NonNull TextView giveTaskTxT, @NonNull ImageView imageProfile,
            @NonNull LinearLayout linearGroupTask, @NonNull ImageView logOutImage,
            @NonNull TextView logOutTxT, @NonNull LinearLayout mainFragLay,
            @NonNull ScrollView mainTaskPad, @NonNull ScrollView mainTaskpadNavigation,
            @NonNull ScrollView mainTaskpadProfile, @NonNull LinearLayout manufactLay,
            @NonNull TextView manufactLayTxT, @NonNull ImageView materialButton,
            @NonNull TextView nameSurnameTxT, @NonNull ImageView navButton,
            @NonNull TextView newTextTest, @NonNull LinearLayout preferences,
            @NonNull ImageView preferencesImage, @NonNull TextView preferencesTxT,
            @NonNull ImageView recie2veGoodsImage6, @NonNull ImageView recieveGoodsImage,
            @NonNull ImageView recieveGoodsImage1, @NonNull ImageView recieveGoodsImage2,
            @NonNull ImageView recieveGoodsImage21, @NonNull ImageView recieveGoodsImage3,
            @NonNull ImageView recieveGoodsImage32, @NonNull ImageView recieveGoodsImage4,
            @NonNull ImageView recieveGoodsImage5, @NonNull ImageView recieveGoodsImage6,
            @NonNull LinearLayout recieveGoodsNav, @NonNull TextView recieveGoodsTxT,
            @NonNull TextView revieveGoodsCount, @NonNull LinearLayout searchLinear,
            @NonNull TextInputLayout searchMain, @NonNull TextInputEditText searchTxT,
            @NonNull SearchWidget searchWidget, @NonNull TextView sendGoodsCount,
            @NonNull LinearLayout sendGoodsNav, @NonNull TextView sendGoodsTxT,
            @NonNull TextView signInTxT, @NonNull ImageView stockBarcodeImage,
            @NonNull ImageView stockBarcodeImage2, @NonNull LinearLayout stockBarcodeNav,
            @NonNull TextView stockBarcodeTxT, @NonNull TextView stockInventoryCount,
            @NonNull ImageView stockInventoryImage, @NonNull LinearLayout stockInventoryNav,
            @NonNull TextView stockInventoryTxT, @NonNull TextView stockLocationsCount,
            @NonNull ImageView stockLocationsImage, @NonNull LinearLayout stockLocationsNav,
            @NonNull TextView stockLocationsTxT, @NonNull TextView stockPickCount,
            @NonNull ImageView stockPickImage, @NonNull ImageView stockPickImage2,
            @NonNull LinearLayout stockPickNav, @NonNull TextView stockPickTxT,
            @NonNull TextView stockProductsCount, @NonNull ImageView stockProductsImage,
            @NonNull LinearLayout stockProductsNav, @NonNull TextView stockProductsTxT,
            @NonNull TextView stockQuantsProductsCount,
            @NonNull ImageView stockQuantsProductsImage,
            @NonNull LinearLayout stockQuantsProductsNav,
            @NonNull TextView stockQuantsProductsTxT, @NonNull TextView textView5,
            @NonNull TextClock timeNow, @NonNull MaterialToolbar toolbar,
            @NonNull TextView totalHoursTxT, @NonNull LinearLayout workcenter,
            @NonNull TextView workcenterCount, @NonNull ImageView workcenterImage,
            @NonNull TextView workcenterTxT, @NonNull TextView workedHoursTxT) {
        // The assignments do not depend on one another and their order does not matter, but each
        // field must be assigned exactly once here because all are final.
        this.rootView = rootView;
        this.BackButton = BackButton;
        this.InternalCount = InternalCount;
        this.InternalLay = InternalLay;
        this.InternalTxT = InternalTxT;
        this.LinearReader = LinearReader;
        this.LocationLayout = LocationLayout;
        this.LogoutLayout = LogoutLayout;
        this.ManufacturingCount = ManufacturingCount;
        this.MyExpensesLayout = MyExpensesLayout;
        this.NavLayoutTaskpad = NavLayoutTaskpad;
        this.SignInImage = SignInImage;
        this.SignInLayout = SignInLayout;
        this.TimeOffLayout = TimeOffLayout;
        this.WorkHoursLayout = WorkHoursLayout;
        this.appBarLayout = appBarLayout;
        this.borderProfileImage = borderProfileImage;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.cordLay = cordLay;
        this.dateNow = dateNow;
        // drawerLayout receives the same DrawerLayout that became rootView above, so the two
        // fields are identical under ==.
        this.drawerLayout = drawerLayout;
        this.fragContainer = fragContainer;
        this.giveTask = giveTask;
        this.giveTaskCount = giveTaskCount;
        this.giveTaskImage = giveTaskImage;
        this.giveTaskTxT = giveTaskTxT;
        this.imageProfile = imageProfile;
        this.linearGroupTask = linearGroupTask;
        this.logOutImage = logOutImage;
        this.logOutTxT = logOutTxT;
        this.mainFragLay = mainFragLay;
        this.mainTaskPad = mainTaskPad;
        this.mainTaskpadNavigation = mainTaskpadNavigation;
        this.mainTaskpadProfile = mainTaskpadProfile;
        this.manufactLay = manufactLay;
        this.manufactLayTxT = manufactLayTxT;
        this.materialButton = materialButton;
        this.nameSurnameTxT = nameSurnameTxT;
        this.navButton = navButton;
        this.newTextTest = newTextTest;
        this.preferences = preferences;
        this.preferencesImage = preferencesImage;
        this.preferencesTxT = preferencesTxT;
        this.recie2veGoodsImage6 = recie2veGoodsImage6;
        this.recieveGoodsImage = recieveGoodsImage;
        this.recieveGoodsImage1 = recieveGoodsImage1;
        this.recieveGoodsImage2 = recieveGoodsImage2;
        this.recieveGoodsImage21 = recieveGoodsImage21;
        this.recieveGoodsImage3 = recieveGoodsImage3;
        this.recieveGoodsImage32 = recieveGoodsImage32;
        this.recieveGoodsImage4 = recieveGoodsImage4;
        this.recieveGoodsImage5 = recieveGoodsImage5;
        this.recieveGoodsImage6 = recieveGoodsImage6;
        this.recieveGoodsNav = recieveGoodsNav;
        this.recieveGoodsTxT = recieveGoodsTxT;
        this.revieveGoodsCount = revieveGoodsCount;
        this.searchLinear = searchLinear;
        this.searchMain = searchMain;
        this.searchTxT = searchTxT;
        this.searchWidget = searchWidget;
        this.sendGoodsCount = sendGoodsCount;
        this.sendGoodsNav = sendGoodsNav;
        this.sendGoodsTxT = sendGoodsTxT;
        this.signInTxT = signInTxT;
        this.stockBarcodeImage = stockBarcodeImage;
        this.stockBarcodeImage2 = stockBarcodeImage2;
        this.stockBarcodeNav = stockBarcodeNav;
        this.stockBarcodeTxT = stockBarcodeTxT;
        this.stockInventoryCount = stockInventoryCount;
        this.stockInventoryImage = stockInventoryImage;
        this.stockInventoryNav = stockInventoryNav;
        this.stockInventoryTxT = stockInventoryTxT;
        this.stockLocationsCount = stockLocationsCount;
        this.stockLocationsImage = stockLocationsImage;
        this.stockLocationsNav = stockLocationsNav;
        this.stockLocationsTxT = stockLocationsTxT;
        this.stockPickCount = stockPickCount;
        this.stockPickImage = stockPickImage;
        this.stockPickImage2 = stockPickImage2;
        this.stockPickNav = stockPickNav;
        this.stockPickTxT = stockPickTxT;
        this.stockProductsCount = stockProductsCount;
        this.stockProductsImage = stockProductsImage;
        this.stockProductsNav = stockProductsNav;
        this.stockProductsTxT = stockProductsTxT;
        this.stockQuantsProductsCount = stockQuantsProductsCount;
        this.stockQuantsProductsImage = stockQuantsProductsImage;
        this.stockQuantsProductsNav = stockQuantsProductsNav;
        this.stockQuantsProductsTxT = stockQuantsProductsTxT;
        this.textView5 = textView5;
        this.timeNow = timeNow;
        this.toolbar = toolbar;
        this.totalHoursTxT = totalHoursTxT;
        this.workcenter = workcenter;
        this.workcenterCount = workcenterCount;
        this.workcenterImage = workcenterImage;
        this.workcenterTxT = workcenterTxT;
        this.workedHoursTxT = workedHoursTxT;
    }

    /**
     * Satisfies ViewBinding.getRoot with the narrower DrawerLayout return type, which Java allows
     * as a covariant override.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // The value is the view that inflate produced, or the view passed to bind.
        return rootView;
    }

    /**
     * Detached variant: the returned tree has no parent, so the caller must place getRoot()
     * somewhere, such as an activity's content view, before it is shown.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent also means the root element's layout attributes have no parent to build
        // LayoutParams from.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it directly.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, even when attachToParent is true. A non-null
        // parent is still used to build the root's LayoutParams, but attaching happens below with
        // addView. As a result, root is always the layout's own root view, not the parent that
        // LayoutInflater returns when it attaches itself, which bind's cast to DrawerLayout
        // depends on.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching happens before bind runs, so if bind then throws for a missing view, the tree
        // stays added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind both checks the tree and builds the instance. inflate therefore inherits its
        // NullPointerException for missing views and its ClassCastException if the layout root is
        // not a DrawerLayout.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a DrawerLayout and whose descendants carry the required ids,
     * not only one made by inflate. Each call returns a new instance.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup currently being tried. The error path
        // after the labeled block reads it to name the missing view.
        int id;
        // Labeled block used as a forward jump: a failed lookup breaks out of it, skipping the
        // return at its end, and control falls through to the exception below. Only the first
        // missing id in the order listed is reported, so when several are absent, restoring one
        // reveals the next on the following run.
        missingId: {
            // id must be assigned before the lookup, or a failure would report the previous id.
            // Example: with BackButton absent, id is R.id.BackButton when the break runs, so the
            // message names BackButton.
            id = R.id.BackButton;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches. Its generic return type is inferred from the variable, so the
            // cast to ImageView happens at this assignment. A view of an unrelated class under
            // this id therefore throws ClassCastException here instead of taking the missing-view
            // path.
            ImageView BackButton = ViewBindings.findChildViewById(rootView, id);
            if (BackButton == null) {
                break missingId;
            }

            id = R.id.InternalCount;
            TextView InternalCount = ViewBindings.findChildViewById(rootView, id);
            if (InternalCount == null) {
                break missingId;
            }

            id = R.id.InternalLay;
            LinearLayout InternalLay = ViewBindings.findChildViewById(rootView, id);
            if (InternalLay == null) {
                break missingId;
            }

            id = R.id.InternalTxT;
            TextView InternalTxT = ViewBindings.findChildViewById(rootView, id);
            if (InternalTxT == null) {
                break missingId;
            }

            id = R.id.LinearReader;
            LinearLayout LinearReader = ViewBindings.findChildViewById(rootView, id);
            if (LinearReader == null) {
                break missingId;
            }

            id = R.id.LocationLayout;
            LinearLayout LocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (LocationLayout == null) {
                break missingId;
            }

            id = R.id.LogoutLayout;
            LinearLayout LogoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (LogoutLayout == null) {
                break missingId;
            }

            id = R.id.ManufacturingCount;
            TextView ManufacturingCount = ViewBindings.findChildViewById(rootView, id);
            if (ManufacturingCount == null) {
                break missingId;
            }

            id = R.id.MyExpensesLayout;
            LinearLayout MyExpensesLayout = ViewBindings.findChildViewById(rootView, id);
            if (MyExpensesLayout == null) {
                break missingId;
            }

            id = R.id.NavLayoutTaskpad;
            LinearLayout NavLayoutTaskpad = ViewBindings.findChildViewById(rootView, id);
            if (NavLayoutTaskpad == null) {
                break missingId;
            }

            id = R.id.SignInImage;
            ImageView SignInImage = ViewBindings.findChildViewById(rootView, id);
            if (SignInImage == null) {
                break missingId;
            }

            id = R.id.SignInLayout;
            LinearLayout SignInLayout = ViewBindings.findChildViewById(rootView, id);
            if (SignInLayout == null) {
                break missingId;
            }

            id = R.id.TimeOffLayout;
            LinearLayout TimeOffLayout = ViewBindings.findChildViewById(rootView, id);
            if (TimeOffLayout == null) {
                break missingId;
            }

            id = R.id.WorkHoursLayout;
            LinearLayout WorkHoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (WorkHoursLayout == null) {
                break missingId;
            }

            // AppBarLayout comes from the Material Components library. Like every lookup here it
            // is required: there is no optional path that stores null.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.borderProfileImage;
            FrameLayout borderProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (borderProfileImage == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.cordLay;
            CoordinatorLayout cordLay = ViewBindings.findChildViewById(rootView, id);
            if (cordLay == null) {
                break missingId;
            }

            id = R.id.dateNow;
            TextClock dateNow = ViewBindings.findChildViewById(rootView, id);
            if (dateNow == null) {
                break missingId;
            }

            // drawerLayout is not searched for; the root itself is cast. A root of another class
            // passes the earlier lookups and fails here with ClassCastException, unless an earlier
            // id is missing, in which case the NullPointerException comes first.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fragContainer;
            FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragContainer == null) {
                break missingId;
            }

            id = R.id.giveTask;
            LinearLayout giveTask = ViewBindings.findChildViewById(rootView, id);
            if (giveTask == null) {
                break missingId;
            }

            // Example: if the layout lost giveTaskCount, every lookup through giveTask succeeds
            // and id becomes R.id.giveTaskCount. findChildViewById then returns null, and the
            // break leaves the block with that id still set, so the message ends in
            // giveTaskCount's resource name.
            id = R.id.giveTaskCount;
            TextView giveTaskCount = ViewBindings.findChildViewById(rootView, id);
            if (giveTaskCount == null) {
                break missingId;
            }

            id = R.id.giveTaskImage;
            ImageView giveTaskImage = ViewBindings.findChildViewById(rootView, id);
            if (giveTaskImage == null) {
                break missingId;
            }

            id = R.id.giveTaskTxT;
            TextView giveTaskTxT = ViewBindings.findChildViewById(rootView, id);
            if (giveTaskTxT == null) {
                break missingId;
            }

            id = R.id.imageProfile;
            ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.linearGroupTask;
            LinearLayout linearGroupTask = ViewBindings.findChildViewById(rootView, id);
            if (linearGroupTask == null) {
                break missingId;
            }

            id = R.id.logOutImage;
            ImageView logOutImage = ViewBindings.findChildViewById(rootView, id);
            if (logOutImage == null) {
                break missingId;
            }

            id = R.id.logOutTxT;
            TextView logOutTxT = ViewBindings.findChildViewById(rootView, id);
            if (logOutTxT == null) {
                break missingId;
            }

            id = R.id.mainFragLay;
            LinearLayout mainFragLay = ViewBindings.findChildViewById(rootView, id);
            if (mainFragLay == null) {
                break missingId;
            }

            id = R.id.mainTaskPad;
            ScrollView mainTaskPad = ViewBindings.findChildViewById(rootView, id);
            if (mainTaskPad == null) {
                break missingId;
            }

            id = R.id.mainTaskpadNavigation;
            ScrollView mainTaskpadNavigation = ViewBindings.findChildViewById(rootView, id);
            if (mainTaskpadNavigation == null) {
                break missingId;
            }

            id = R.id.mainTaskpadProfile;
            ScrollView mainTaskpadProfile = ViewBindings.findChildViewById(rootView, id);
            if (mainTaskpadProfile == null) {
                break missingId;
            }

            id = R.id.manufactLay;
            LinearLayout manufactLay = ViewBindings.findChildViewById(rootView, id);
            if (manufactLay == null) {
                break missingId;
            }

            id = R.id.manufactLayTxT;
            TextView manufactLayTxT = ViewBindings.findChildViewById(rootView, id);
            if (manufactLayTxT == null) {
                break missingId;
            }

            id = R.id.materialButton;
            ImageView materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.nameSurnameTxT;
            TextView nameSurnameTxT = ViewBindings.findChildViewById(rootView, id);
            if (nameSurnameTxT == null) {
                break missingId;
            }

            id = R.id.navButton;
            ImageView navButton = ViewBindings.findChildViewById(rootView, id);
            if (navButton == null) {
                break missingId;
            }

            id = R.id.newTextTest;
            TextView newTextTest = ViewBindings.findChildViewById(rootView, id);
            if (newTextTest == null) {
                break missingId;
            }

            id = R.id.preferences;
            LinearLayout preferences = ViewBindings.findChildViewById(rootView, id);
            if (preferences == null) {
                break missingId;
            }

            id = R.id.preferencesImage;
            ImageView preferencesImage = ViewBindings.findChildViewById(rootView, id);
            if (preferencesImage == null) {
                break missingId;
            }

            id = R.id.preferencesTxT;
            TextView preferencesTxT = ViewBindings.findChildViewById(rootView, id);
            if (preferencesTxT == null) {
                break missingId;
            }

            id = R.id.recie2veGoodsImage6;
            ImageView recie2veGoodsImage6 = ViewBindings.findChildViewById(rootView, id);
            if (recie2veGoodsImage6 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage;
            ImageView recieveGoodsImage = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage1;
            ImageView recieveGoodsImage1 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage1 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage2;
            ImageView recieveGoodsImage2 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage2 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage21;
            ImageView recieveGoodsImage21 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage21 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage3;
            ImageView recieveGoodsImage3 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage3 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage32;
            ImageView recieveGoodsImage32 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage32 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage4;
            ImageView recieveGoodsImage4 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage4 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage5;
            ImageView recieveGoodsImage5 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage5 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsImage6;
            ImageView recieveGoodsImage6 = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsImage6 == null) {
                break missingId;
            }

            id = R.id.recieveGoodsNav;
            LinearLayout recieveGoodsNav = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsNav == null) {
                break missingId;
            }

            id = R.id.recieveGoodsTxT;
            TextView recieveGoodsTxT = ViewBindings.findChildViewById(rootView, id);
            if (recieveGoodsTxT == null) {
                break missingId;
            }

            id = R.id.revieveGoodsCount;
            TextView revieveGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (revieveGoodsCount == null) {
                break missingId;
            }

            id = R.id.searchLinear;
            LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
            if (searchLinear == null) {
                break missingId;
            }

            id = R.id.searchMain;
            TextInputLayout searchMain = ViewBindings.findChildViewById(rootView, id);
            if (searchMain == null) {
                break missingId;
            }

            id = R.id.searchTxT;
            TextInputEditText searchTxT = ViewBindings.findChildViewById(rootView, id);
            if (searchTxT == null) {
                break missingId;
            }

            // SearchWidget is looked up like the platform views; the inferred cast requires the
            // view under this id to be a SearchWidget or a subclass of it.
            id = R.id.searchWidget;
            SearchWidget searchWidget = ViewBindings.findChildViewById(rootView, id);
            if (searchWidget == null) {
                break missingId;
            }

            id = R.id.sendGoodsCount;
            TextView sendGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (sendGoodsCount == null) {
                break missingId;
            }

            id = R.id.sendGoodsNav;
            LinearLayout sendGoodsNav = ViewBindings.findChildViewById(rootView, id);
            if (sendGoodsNav == null) {
                break missingId;
            }

            id = R.id.sendGoodsTxT;
            TextView sendGoodsTxT = ViewBindings.findChildViewById(rootView, id);
            if (sendGoodsTxT == null) {
                break missingId;
            }

            id = R.id.signInTxT;
            TextView signInTxT = ViewBindings.findChildViewById(rootView, id);
            if (signInTxT == null) {
                break missingId;
            }

            id = R.id.stockBarcodeImage;
            ImageView stockBarcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (stockBarcodeImage == null) {
                break missingId;
            }

            id = R.id.stockBarcodeImage2;
            ImageView stockBarcodeImage2 = ViewBindings.findChildViewById(rootView, id);
            if (stockBarcodeImage2 == null) {
                break missingId;
            }

            id = R.id.stockBarcodeNav;
            LinearLayout stockBarcodeNav = ViewBindings.findChildViewById(rootView, id);
            if (stockBarcodeNav == null) {
                break missingId;
            }

            id = R.id.stockBarcodeTxT;
            TextView stockBarcodeTxT = ViewBindings.findChildViewById(rootView, id);
            if (stockBarcodeTxT == null) {
                break missingId;
            }

            id = R.id.stockInventoryCount;
            TextView stockInventoryCount = ViewBindings.findChildViewById(rootView, id);
            if (stockInventoryCount == null) {
                break missingId;
            }

            id = R.id.stockInventoryImage;
            ImageView stockInventoryImage = ViewBindings.findChildViewById(rootView, id);
            if (stockInventoryImage == null) {
                break missingId;
            }

            id = R.id.stockInventoryNav;
            LinearLayout stockInventoryNav = ViewBindings.findChildViewById(rootView, id);
            if (stockInventoryNav == null) {
                break missingId;
            }

            id = R.id.stockInventoryTxT;
            TextView stockInventoryTxT = ViewBindings.findChildViewById(rootView, id);
            if (stockInventoryTxT == null) {
                break missingId;
            }

            id = R.id.stockLocationsCount;
            TextView stockLocationsCount = ViewBindings.findChildViewById(rootView, id);
            if (stockLocationsCount == null) {
                break missingId;
            }

            id = R.id.stockLocationsImage;
            ImageView stockLocationsImage = ViewBindings.findChildViewById(rootView, id);
            if (stockLocationsImage == null) {
                break missingId;
            }

            id = R.id.stockLocationsNav;
            LinearLayout stockLocationsNav = ViewBindings.findChildViewById(rootView, id);
            if (stockLocationsNav == null) {
                break missingId;
            }

            id = R.id.stockLocationsTxT;
            TextView stockLocationsTxT = ViewBindings.findChildViewById(rootView, id);
            if (stockLocationsTxT == null) {
                break missingId;
            }

            id = R.id.stockPickCount;
            TextView stockPickCount = ViewBindings.findChildViewById(rootView, id);
            if (stockPickCount == null) {
                break missingId;
            }

            id = R.id.stockPickImage;
            ImageView stockPickImage = ViewBindings.findChildViewById(rootView, id);
            if (stockPickImage == null) {
                break missingId;
            }

            id = R.id.stockPickImage2;
            ImageView stockPickImage2 = ViewBindings.findChildViewById(rootView, id);
            if (stockPickImage2 == null) {
                break missingId;
            }

            id = R.id.stockPickNav;
            LinearLayout stockPickNav = ViewBindings.findChildViewById(rootView, id);
            if (stockPickNav == null) {
                break missingId;
            }

            id = R.id.stockPickTxT;
            TextView stockPickTxT = ViewBindings.findChildViewById(rootView, id);
            if (stockPickTxT == null) {
                break missingId;
            }

            id = R.id.stockProductsCount;
            TextView stockProductsCount = ViewBindings.findChildViewById(rootView, id);
            if (stockProductsCount == null) {
                break missingId;
            }

            id = R.id.stockProductsImage;
            ImageView stockProductsImage = ViewBindings.findChildViewById(rootView, id);
            if (stockProductsImage == null) {
                break missingId;
            }

            id = R.id.stockProductsNav;
            LinearLayout stockProductsNav = ViewBindings.findChildViewById(rootView, id);
            if (stockProductsNav == null) {
                break missingId;
            }

            id = R.id.stockProductsTxT;
            TextView stockProductsTxT = ViewBindings.findChildViewById(rootView, id);
            if (stockProductsTxT == null) {
                break missingId;
            }

            id = R.id.stockQuantsProductsCount;
            TextView stockQuantsProductsCount = ViewBindings.findChildViewById(rootView, id);
            if (stockQuantsProductsCount == null) {
                break missingId;
            }

            id = R.id.stockQuantsProductsImage;
            ImageView stockQuantsProductsImage = ViewBindings.findChildViewById(rootView, id);
            if (stockQuantsProductsImage == null) {
                break missingId;
            }

            id = R.id.stockQuantsProductsNav;
            LinearLayout stockQuantsProductsNav = ViewBindings.findChildViewById(rootView, id);
            if (stockQuantsProductsNav == null) {
                break missingId;
            }

            id = R.id.stockQuantsProductsTxT;
            TextView stockQuantsProductsTxT = ViewBindings.findChildViewById(rootView, id);
            if (stockQuantsProductsTxT == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.timeNow;
            TextClock timeNow = ViewBindings.findChildViewById(rootView, id);
            if (timeNow == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalHoursTxT;
            TextView totalHoursTxT = ViewBindings.findChildViewById(rootView, id);
            if (totalHoursTxT == null) {
                break missingId;
            }

            id = R.id.workcenter;
            LinearLayout workcenter = ViewBindings.findChildViewById(rootView, id);
            if (workcenter == null) {
                break missingId;
            }

            id = R.id.workcenterCount;
            TextView workcenterCount = ViewBindings.findChildViewById(rootView, id);
            if (workcenterCount == null) {
                break missingId;
            }

            id = R.id.workcenterImage;
            ImageView workcenterImage = ViewBindings.findChildViewById(rootView, id);
            if (workcenterImage == null) {
                break missingId;
            }

            id = R.id.workcenterTxT;
            TextView workcenterTxT = ViewBindings.findChildViewById(rootView, id);
            if (workcenterTxT == null) {
                break missingId;
            }

            // Last required lookup. Passing this check means every id resolved to a non-null view
            // of the expected class.
            id = R.id.workedHoursTxT;
            TextView workedHoursTxT = ViewBindings.findChildViewById(rootView, id);
            if (workedHoursTxT == null) {
                break missingId;
            }

            // The root is passed, cast to DrawerLayout, as the first argument, and drawerLayout,
            // the same object, as the drawerLayout argument. Adding a view means adding a field, a
            // constructor parameter, a lookup above and an argument here, each in matching
            // position.
            return new ActivityMainBinding((DrawerLayout) rootView, BackButton, InternalCount,
                    InternalLay, InternalTxT, LinearReader, LocationLayout, LogoutLayout,
                    ManufacturingCount, MyExpensesLayout, NavLayoutTaskpad, SignInImage, SignInLayout,
                    TimeOffLayout, WorkHoursLayout, appBarLayout, borderProfileImage, button3, button4,
                    button5, cordLay, dateNow, drawerLayout, fragContainer, giveTask, giveTaskCount,
                    giveTaskImage, giveTaskTxT, imageProfile, linearGroupTask, logOutImage, logOutTxT,
                    mainFragLay, mainTaskPad, mainTaskpadNavigation, mainTaskpadProfile, manufactLay,
                    manufactLayTxT, materialButton, nameSurnameTxT, navButton, newTextTest, preferences,
                    preferencesImage, preferencesTxT, recie2veGoodsImage6, recieveGoodsImage,
                    recieveGoodsImage1, recieveGoodsImage2, recieveGoodsImage21, recieveGoodsImage3,
                    recieveGoodsImage32, recieveGoodsImage4, recieveGoodsImage5, recieveGoodsImage6,
                    recieveGoodsNav, recieveGoodsTxT, revieveGoodsCount, searchLinear, searchMain,
                    searchTxT, searchWidget, sendGoodsCount, sendGoodsNav, sendGoodsTxT, signInTxT,
                    stockBarcodeImage, stockBarcodeImage2, stockBarcodeNav, stockBarcodeTxT,
                    stockInventoryCount, stockInventoryImage, stockInventoryNav, stockInventoryTxT,
                    stockLocationsCount, stockLocationsImage, stockLocationsNav, stockLocationsTxT,
                    stockPickCount, stockPickImage, stockPickImage2, stockPickNav, stockPickTxT,
                    stockProductsCount, stockProductsImage, stockProductsNav, stockProductsTxT,
                    stockQuantsProductsCount, stockQuantsProductsImage, stockQuantsProductsNav,
                    stockQuantsProductsTxT, textView5, timeNow, toolbar, totalHoursTxT, workcenter,
                    workcenterCount, workcenterImage, workcenterTxT, workedHoursTxT);
        }
        // Reached only through a break, so id is the failing lookup's id. getResourceName returns
        // the full name in the form package:type/entry, for example ending in id/workedHoursTxT,
        // which identifies the view without decoding the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here stops construction, so an instance with a null field is never returned.
        // Callers see the missing view's name at the bind or inflate call rather than at a later
        // use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
