/*
 * Holds direct references to the views of the fragment_my_expenses layout, so callers can reach
 * them without repeated lookups. Callers get an instance through one of the inflate overloads,
 * which inflate the layout and pass the resulting root to bind, or they call bind directly on a
 * root they already have. bind finds each required child by its resource id, stops at the first
 * one that is absent and throws, and otherwise passes every found view to the private constructor,
 * which stores them in final fields. The root must be a LinearLayout, and it is exposed both
 * through getRoot and as the expTotal field.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.zero.ntxlmatiss.R;

/**
 * Every field is final and assigned once in the constructor, so the binding reflects the view tree
 * as it was at bind time; if a view is later removed or replaced in the tree, the field keeps
 * pointing at the old object.
 */
public final class FragmentMyExpensesBinding implements ViewBinding {
    /**
     * The inflated or supplied root, kept private and exposed through getRoot; bind passes this
     * same object as expTotal, so both references point to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextInputLayout is only a wrapper; its text is read and written through getEditText(),
     * which can return null when the layout holds no edit field, and this applies equally to
     * expDate, quanityExp, quanityLocPrice, quanityPrice and totalExp.
     */
    @NonNull
    public final TextInputLayout DesciptionExp;

    @NonNull
    public final TextView ExpensesTExp;

    @NonNull
    public final TextView ExpensesTName;

    @NonNull
    public final TextView ExpensesTProject;

    @NonNull
    public final TextView ExpensesTTask;

    @NonNull
    public final LinearLayout addExpenseLin;

    @NonNull
    public final MaterialButton addExpenses;

    @NonNull
    public final MaterialButton addExpenses2;

    @NonNull
    public final MaterialButton addExpenses4;

    @NonNull
    public final ChipGroup chipG;

    @NonNull
    public final MaterialButton deleteExpense;

    @NonNull
    public final TextView expCurrency;

    @NonNull
    public final TextInputLayout expDate;

    @NonNull
    public final TextView expProject;

    @NonNull
    public final TextView expTask;

    /**
     * Not looked up by id: bind assigns the cast root here, so expTotal == getRoot(), and any
     * change made through it, such as visibility or padding, affects the whole layout.
     */
    @NonNull
    public final LinearLayout expTotal;

    @NonNull
    public final LinearLayout expenseLin;

    @NonNull
    public final TextView expenseNewName;

    @NonNull
    public final TextView expensesTBusi;

    @NonNull
    public final TextView expensesTDate;

    @NonNull
    public final TextView expensesValidBy;

    @NonNull
    public final TextView expensesValidOn;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextInputLayout quanityExp;

    @NonNull
    public final TextInputLayout quanityLocPrice;

    @NonNull
    public final TextInputLayout quanityPrice;

    @NonNull
    public final MaterialButton savePExpenses;

    @NonNull
    public final LinearLayout scrExpense2sMoney;

    @NonNull
    public final LinearLayout scrExpense2sName;

    @NonNull
    public final LinearLayout scrExpenses2State;

    /**
     * A ScrollView accepts only one direct child, so content added at runtime goes into that child
     * rather than into the ScrollView; the same holds for scrExpensesM and scrExpensesTempCr.
     */
    @NonNull
    public final ScrollView scrExpensesAddProduct;

    @NonNull
    public final ScrollView scrExpensesM;

    @NonNull
    public final LinearLayout scrExpensesMoney;

    @NonNull
    public final LinearLayout scrExpensesName;

    @NonNull
    public final LinearLayout scrExpensesReport;

    @NonNull
    public final LinearLayout scrExpensesState;

    @NonNull
    public final ScrollView scrExpensesTempCr;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextInputLayout totalExp;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the constructor itself does no checks and only copies references. When a view is added, its
     * field, parameter, lookup in bind and argument in the call at the end of bind must all sit in
     * matching positions, because neighbouring parameters of the same type could be swapped
     * without a compile error.
     */
    private FragmentMyExpensesBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextInputLayout DesciptionExp, @NonNull TextView ExpensesTExp,
                                      @NonNull TextView ExpensesTName, @NonNull TextView ExpensesTProject,
                                      @NonNull TextView ExpensesTTask, @NonNull LinearLayout addExpenseLin,
                                      @NonNull MaterialButton addExpenses, @NonNull MaterialButton addExpenses2,
                                      @NonNull MaterialButton addExpenses4, @NonNull ChipGroup chipG,
                                      @NonNull MaterialButton deleteExpense, @NonNull TextView expCurrency,
                                      @NonNull TextInputLayout expDate, @NonNull TextView expProject,
                                      @NonNull TextView expTask, @NonNull LinearLayout expTotal,
                                      @NonNull LinearLayout expenseLin, @NonNull TextView expenseNewName,
                                      @NonNull TextView expensesTBusi, @NonNull TextView expensesTDate,
                                      @NonNull TextView expensesValidBy, @NonNull TextView expensesValidOn,
                                      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
                                      @NonNull TextInputLayout quanityExp, @NonNull TextInputLayout quanityLocPrice,
                                      @NonNull TextInputLayout quanityPrice, @NonNull MaterialButton savePExpenses,
                                      @NonNull LinearLayout scrExpense2sMoney, @NonNull LinearLayout scrExpense2sName,
                                      @NonNull LinearLayout scrExpenses2State, @NonNull ScrollView scrExpensesAddProduct,
                                      @NonNull ScrollView scrExpensesM, @NonNull LinearLayout scrExpensesMoney,
                                      @NonNull LinearLayout scrExpensesName, @NonNull LinearLayout scrExpensesReport,
                                      @NonNull LinearLayout scrExpensesState, @NonNull ScrollView scrExpensesTempCr,
                                      @NonNull TextView textView18, @NonNull TextInputLayout totalExp) {
        this.rootView = rootView;
        this.DesciptionExp = DesciptionExp;
        this.ExpensesTExp = ExpensesTExp;
        this.ExpensesTName = ExpensesTName;
        this.ExpensesTProject = ExpensesTProject;
        this.ExpensesTTask = ExpensesTTask;
        this.addExpenseLin = addExpenseLin;
        this.addExpenses = addExpenses;
        this.addExpenses2 = addExpenses2;
        this.addExpenses4 = addExpenses4;
        this.chipG = chipG;
        this.deleteExpense = deleteExpense;
        this.expCurrency = expCurrency;
        this.expDate = expDate;
        this.expProject = expProject;
        this.expTask = expTask;
        this.expTotal = expTotal;
        this.expenseLin = expenseLin;
        this.expenseNewName = expenseNewName;
        this.expensesTBusi = expensesTBusi;
        this.expensesTDate = expensesTDate;
        this.expensesValidBy = expensesValidBy;
        this.expensesValidOn = expensesValidOn;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.quanityExp = quanityExp;
        this.quanityLocPrice = quanityLocPrice;
        this.quanityPrice = quanityPrice;
        this.savePExpenses = savePExpenses;
        this.scrExpense2sMoney = scrExpense2sMoney;
        this.scrExpense2sName = scrExpense2sName;
        this.scrExpenses2State = scrExpenses2State;
        this.scrExpensesAddProduct = scrExpensesAddProduct;
        this.scrExpensesM = scrExpensesM;
        this.scrExpensesMoney = scrExpensesMoney;
        this.scrExpensesName = scrExpensesName;
        this.scrExpensesReport = scrExpensesReport;
        this.scrExpensesState = scrExpensesState;
        this.scrExpensesTempCr = scrExpensesTempCr;
        this.textView18 = textView18;
        this.totalExp = totalExp;
    }

    /**
     * Implements ViewBinding.getRoot with a covariant return type, narrowed to LinearLayout, which
     * is allowed because LinearLayout is a subtype of View; callers get the layout-specific
     * methods without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached; the caller must add it to a view tree itself.
     */
    @NonNull
    public static FragmentMyExpensesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyExpensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent while attach is false still lets the inflater create LayoutParams that
        // match the parent's type for the root. Attaching is done by hand below because inflating
        // with attach true would return the parent rather than the layout root, and bind needs the
        // root.
        View root = inflater.inflate(R.layout.fragment_my_expenses, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any root that carries the expected ids, including one inflated elsewhere. It throws
     * NullPointerException if a required child is absent, and ClassCastException if the root is
     * not a LinearLayout or if a found view is not of the declared type, since the generic result
     * of findChildViewById is cast when it is assigned.
     */
    @NonNull
    public static FragmentMyExpensesBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first one missing
        // breaks out with its id so the error can name it.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the error
        // code. id is set before each lookup, so after a break it still holds the id that came
        // back null.
        missingId: {
            // Trace: in a layout that has every view up to deleteExpense but no expCurrency, the
            // earlier lookups succeed, id is set to R.id.expCurrency, that lookup returns null,
            // and the exception names expCurrency; the views after it are never searched.
            id = R.id.DesciptionExp;
            TextInputLayout DesciptionExp = ViewBindings.findChildViewById(rootView, id);
            if (DesciptionExp == null) {
                break missingId;
            }

            id = R.id.ExpensesTExp;
            TextView ExpensesTExp = ViewBindings.findChildViewById(rootView, id);
            if (ExpensesTExp == null) {
                break missingId;
            }

            id = R.id.ExpensesTName;
            TextView ExpensesTName = ViewBindings.findChildViewById(rootView, id);
            if (ExpensesTName == null) {
                break missingId;
            }

            id = R.id.ExpensesTProject;
            TextView ExpensesTProject = ViewBindings.findChildViewById(rootView, id);
            if (ExpensesTProject == null) {
                break missingId;
            }

            id = R.id.ExpensesTTask;
            TextView ExpensesTTask = ViewBindings.findChildViewById(rootView, id);
            if (ExpensesTTask == null) {
                break missingId;
            }

            id = R.id.addExpenseLin;
            LinearLayout addExpenseLin = ViewBindings.findChildViewById(rootView, id);
            if (addExpenseLin == null) {
                break missingId;
            }

            id = R.id.addExpenses;
            MaterialButton addExpenses = ViewBindings.findChildViewById(rootView, id);
            if (addExpenses == null) {
                break missingId;
            }

            id = R.id.addExpenses2;
            MaterialButton addExpenses2 = ViewBindings.findChildViewById(rootView, id);
            if (addExpenses2 == null) {
                break missingId;
            }

            id = R.id.addExpenses4;
            MaterialButton addExpenses4 = ViewBindings.findChildViewById(rootView, id);
            if (addExpenses4 == null) {
                break missingId;
            }

            id = R.id.chipG;
            ChipGroup chipG = ViewBindings.findChildViewById(rootView, id);
            if (chipG == null) {
                break missingId;
            }

            id = R.id.deleteExpense;
            MaterialButton deleteExpense = ViewBindings.findChildViewById(rootView, id);
            if (deleteExpense == null) {
                break missingId;
            }

            id = R.id.expCurrency;
            TextView expCurrency = ViewBindings.findChildViewById(rootView, id);
            if (expCurrency == null) {
                break missingId;
            }

            id = R.id.expDate;
            TextInputLayout expDate = ViewBindings.findChildViewById(rootView, id);
            if (expDate == null) {
                break missingId;
            }

            id = R.id.expProject;
            TextView expProject = ViewBindings.findChildViewById(rootView, id);
            if (expProject == null) {
                break missingId;
            }

            id = R.id.expTask;
            TextView expTask = ViewBindings.findChildViewById(rootView, id);
            if (expTask == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the sequence, so a root of another type
            // fails with ClassCastException only after the lookups above have succeeded. Views
            // later in the list that are missing are then never reported.
            LinearLayout expTotal = (LinearLayout) rootView;

            id = R.id.expenseLin;
            LinearLayout expenseLin = ViewBindings.findChildViewById(rootView, id);
            if (expenseLin == null) {
                break missingId;
            }

            id = R.id.expenseNewName;
            TextView expenseNewName = ViewBindings.findChildViewById(rootView, id);
            if (expenseNewName == null) {
                break missingId;
            }

            id = R.id.expensesTBusi;
            TextView expensesTBusi = ViewBindings.findChildViewById(rootView, id);
            if (expensesTBusi == null) {
                break missingId;
            }

            id = R.id.expensesTDate;
            TextView expensesTDate = ViewBindings.findChildViewById(rootView, id);
            if (expensesTDate == null) {
                break missingId;
            }

            id = R.id.expensesValidBy;
            TextView expensesValidBy = ViewBindings.findChildViewById(rootView, id);
            if (expensesValidBy == null) {
                break missingId;
            }

            id = R.id.expensesValidOn;
            TextView expensesValidOn = ViewBindings.findChildViewById(rootView, id);
            if (expensesValidOn == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.quanityExp;
            TextInputLayout quanityExp = ViewBindings.findChildViewById(rootView, id);
            if (quanityExp == null) {
                break missingId;
            }

            id = R.id.quanityLocPrice;
            TextInputLayout quanityLocPrice = ViewBindings.findChildViewById(rootView, id);
            if (quanityLocPrice == null) {
                break missingId;
            }

            id = R.id.quanityPrice;
            TextInputLayout quanityPrice = ViewBindings.findChildViewById(rootView, id);
            if (quanityPrice == null) {
                break missingId;
            }

            id = R.id.savePExpenses;
            MaterialButton savePExpenses = ViewBindings.findChildViewById(rootView, id);
            if (savePExpenses == null) {
                break missingId;
            }

            id = R.id.scrExpense2sMoney;
            LinearLayout scrExpense2sMoney = ViewBindings.findChildViewById(rootView, id);
            if (scrExpense2sMoney == null) {
                break missingId;
            }

            id = R.id.scrExpense2sName;
            LinearLayout scrExpense2sName = ViewBindings.findChildViewById(rootView, id);
            if (scrExpense2sName == null) {
                break missingId;
            }

            id = R.id.scrExpenses2State;
            LinearLayout scrExpenses2State = ViewBindings.findChildViewById(rootView, id);
            if (scrExpenses2State == null) {
                break missingId;
            }

            id = R.id.scrExpensesAddProduct;
            ScrollView scrExpensesAddProduct = ViewBindings.findChildViewById(rootView, id);
            if (scrExpensesAddProduct == null) {
                break missingId;
            }

            id = R.id.scrExpensesM;
            ScrollView scrExpensesM = ViewBindings.findChildViewById(rootView, id);
            if (scrExpensesM == null) {
                break missingId;
            }

            id = R.id.scrExpensesMoney;
            LinearLayout scrExpensesMoney = ViewBindings.findChildViewById(rootView, id);
            if (scrExpensesMoney == null) {
                break missingId;
            }

            id = R.id.scrExpensesName;
            LinearLayout scrExpensesName = ViewBindings.findChildViewById(rootView, id);
            if (scrExpensesName == null) {
                break missingId;
            }

            id = R.id.scrExpensesReport;
            LinearLayout scrExpensesReport = ViewBindings.findChildViewById(rootView, id);
            if (scrExpensesReport == null) {
                break missingId;
            }

            id = R.id.scrExpensesState;
            LinearLayout scrExpensesState = ViewBindings.findChildViewById(rootView, id);
            if (scrExpensesState == null) {
                break missingId;
            }

            id = R.id.scrExpensesTempCr;
            ScrollView scrExpensesTempCr = ViewBindings.findChildViewById(rootView, id);
            if (scrExpensesTempCr == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.totalExp;
            TextInputLayout totalExp = ViewBindings.findChildViewById(rootView, id);
            if (totalExp == null) {
                break missingId;
            }

            // Reached only when every lookup above has found its view. The root is cast again for
            // the rootView argument, so rootView and expTotal end up as the same object.
            return new FragmentMyExpensesBinding((LinearLayout) rootView, DesciptionExp, ExpensesTExp,
                    ExpensesTName, ExpensesTProject, ExpensesTTask, addExpenseLin, addExpenses, addExpenses2,
                    addExpenses4, chipG, deleteExpense, expCurrency, expDate, expProject, expTask, expTotal,
                    expenseLin, expenseNewName, expensesTBusi, expensesTDate, expensesValidBy, expensesValidOn,
                    imageView4, imageView5, quanityExp, quanityLocPrice, quanityPrice, savePExpenses,
                    scrExpense2sMoney, scrExpense2sName, scrExpenses2State, scrExpensesAddProduct, scrExpensesM,
                    scrExpensesMoney, scrExpensesName, scrExpensesReport, scrExpensesState, scrExpensesTempCr,
                    textView18, totalExp);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable; it throws Resources.NotFoundException if the id is unknown to these resources,
        // which would replace the intended error.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here reports a layout that lacks a required view at bind time, with the view's
        // name, rather than leaving a null field to fail later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
