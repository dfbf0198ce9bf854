/*
 * Tests the expenses screens: the list of the employee's sheets, a sheet's lines, editing a line,
 * creating a line and saving without a project. Helpers log in and open the expenses list, and
 * they read each column as the texts of its TextViewStyled rows. Others open the first sheet and a
 * line form, find a tax chip by its name, and pick an entry from a chooser dialog. After each save
 * the test reads hr.expense back from the server to check what was written, or that nothing was.
 */
package com.zero.ntxlmatiss

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ExpensesTest : AppTest() {

    private fun openExpenses(): MainActivity {
        val activity = login()
        activity.binding.materialButton.performClick()
        activity.binding.MyExpensesLayout.performClick()
        // The list counts as loaded only when it holds exactly one sheet row.
        waitUntil { activity.findViewById<LinearLayout>(R.id.scrExpensesName)?.childCount == 1 }
        return activity
    }

    /**
     * Each column is a LinearLayout whose children are cast to TextViewStyled; the cast throws on
     * any other child.
     */
    private fun column(activity: MainActivity, id: Int) =
        activity.findViewById<LinearLayout>(id).let { col -> (0 until col.childCount).map { (col.getChildAt(it) as TextViewStyled).textView.text.toString() } }

    /** Opens the first sheet and waits for its lines. */
    private fun openSheet(activity: MainActivity) {
        activity.findViewById<LinearLayout>(R.id.scrExpensesName).getChildAt(0).performClick()
        waitUntil { activity.findViewById<LinearLayout>(R.id.scrExpense2sName).childCount == 1 }
    }

    /** Opens a line form through view and waits for its two tax chips. */
    private fun openForm(activity: MainActivity, view: View): ChipGroup {
        view.performClick()
        val chips = activity.findViewById<ChipGroup>(R.id.chipG)
        // The form counts as loaded once both tax chips are in the group.
        waitUntil { chips.childCount == 2 }
        return chips
    }

    /**
     * first throws NoSuchElementException when no chip carries that text.
     */
    private fun chip(chips: ChipGroup, name: String) = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == name }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextInputLayout>(id).editText!!

    /** Taps a chooser field and picks item from the list it opens. */
    private fun pick(activity: MainActivity, id: Int, item: String) {
        // The dialog showing before the tap is remembered, so the wait can tell the newly opened
        // chooser from an older one.
        val before: Dialog? = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(id).performClick()
        waitUntil { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true } }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The entry is chosen by its value, not its position, and first throws if the entry is
        // missing; the field must then show that text.
        val at = (0 until list.count).first { list.getItemAtPosition(it) == item }
        list.performItemClick(null, at, at.toLong())
        assertEquals(item, activity.findViewById<TextView>(id).text.toString())
    }

    /**
     * single() fails unless the domain matches exactly one hr.expense record.
     */
    private fun line(domain: List<Any>) =
        records("hr.expense", domain, "sheet_id", "local_price", "quantity", "local_currency_id", "project_id", "task_id", "tax_ids").single()

    @Test
    fun listShowsTheEmployeesSheets() {
        val activity = openExpenses()
        val sheets = records("hr.expense.sheet", listOf(listOf("employee_id", "=", 1)), "name", "id_short", "total_amount", "state")
        assertEquals(sheets.map { it["name"] }, column(activity, R.id.scrExpensesName))
        assertEquals(sheets.map { it["id_short"] }, column(activity, R.id.scrExpensesReport))
        // The money column is compared with the literal text 12.5, not with the server's
        // total_amount.
        assertEquals(listOf("12.5"), column(activity, R.id.scrExpensesMoney))
        assertEquals(sheets.map { it["state"] }, column(activity, R.id.scrExpensesState))
    }

    @Test
    fun openingASheetShowsItsLines() {
        val activity = openExpenses()
        openSheet(activity)
        assertEquals("EXP-1", activity.findViewById<TextView>(R.id.ExpensesTExp).text.toString())
        assertEquals("Factory", activity.findViewById<TextView>(R.id.ExpensesTProject).text.toString())
        assertEquals(listOf("Taxi to airport"), column(activity, R.id.scrExpense2sName))
        assertEquals(listOf("12.5"), column(activity, R.id.scrExpense2sMoney))
        assertEquals(listOf("draft"), column(activity, R.id.scrExpenses2State))
    }

    @Test
    fun savingALineWritesQuantityAndTaxes() {
        val activity = openExpenses()
        openSheet(activity)
        val chips = openForm(activity, activity.findViewById<LinearLayout>(R.id.scrExpense2sName).getChildAt(0))
        assertEquals("12.5", text(activity, R.id.quanityPrice).text.toString())
        assertEquals(true, chip(chips, "VAT 21%").isChecked)
        text(activity, R.id.quanityExp).setText("3")
        // Unchecking VAT 21% and checking VAT 12% should leave tax_ids as exactly [2] after the
        // save.
        chip(chips, "VAT 21%").isChecked = false
        chip(chips, "VAT 12%").isChecked = true
        pick(activity, R.id.expProject, "Office")
        activity.findViewById<View>(R.id.savePExpenses).performClick()
        // The test polls the server until quantity reads 3.0, and only then reads the other
        // fields.
        waitUntil { line(listOf(listOf("id", "=", 1)))["quantity"] == 3.0 }
        val saved = line(listOf(listOf("id", "=", 1)))
        assertEquals(listOf(2), (saved["tax_ids"] as Array<*>).toList())
        assertEquals(listOf(2, "Office"), (saved["project_id"] as Array<*>).toList())
        assertEquals(12.5, saved["local_price"])
    }

    @Test
    fun newLineIsCreatedOnTheSheet() {
        val activity = openExpenses()
        openSheet(activity)
        // addExpenses4 opens an empty form for a new line on the open sheet.
        val chips = openForm(activity, activity.findViewById(R.id.addExpenses4))
        pick(activity, R.id.expenseNewName, "[EXP-TAXI] Taxi")
        text(activity, R.id.DesciptionExp).setText("Hotel")
        text(activity, R.id.quanityPrice).setText("80")
        text(activity, R.id.quanityExp).setText("2")
        pick(activity, R.id.expCurrency, "USD")
        pick(activity, R.id.expProject, "Factory")
        pick(activity, R.id.expTask, "Assemble frames")
        chip(chips, "VAT 21%").isChecked = true
        activity.findViewById<View>(R.id.savePExpenses).performClick()
        // The new line is found by the description Hotel, and line() then requires exactly one
        // such record.
        waitUntil { records("hr.expense", listOf(listOf("name", "=", "Hotel"))).isNotEmpty() }
        val saved = line(listOf(listOf("name", "=", "Hotel")))
        // The new line must belong to the sheet that was opened, record 1, May expenses.
        assertEquals(listOf(1, "May expenses"), (saved["sheet_id"] as Array<*>).toList())
        assertEquals(80.0, saved["local_price"])
        assertEquals(2.0, saved["quantity"])
        assertEquals(2, saved["local_currency_id"])
        assertEquals(1, (saved["project_id"] as Array<*>)[0])
        assertEquals(1, (saved["task_id"] as Array<*>)[0])
        assertEquals(listOf(1), (saved["tax_ids"] as Array<*>).toList())
    }

    @Test
    fun savingWithoutAProjectNamesTheFieldAndWritesNothing() {
        val activity = openExpenses()
        openSheet(activity)
        openForm(activity, activity.findViewById<LinearLayout>(R.id.scrExpense2sName).getChildAt(0))
        text(activity, R.id.quanityExp).setText("5")
        activity.findViewById<View>(R.id.savePExpenses).performClick()
        // With no project picked, saving shows an alert naming the field, and the typed quantity 5
        // must not reach the server, so the line keeps 1.0.
        waitUntil { alertText() == "Fields: Project" }
        assertEquals(1.0, line(listOf(listOf("id", "=", 1)))["quantity"])
    }
}
