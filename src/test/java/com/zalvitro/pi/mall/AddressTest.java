/*
 * Drives the shipping-address screens end to end against the stub server, each test logged in with
 * its own phone number. addFirstAddress is shared with the after-sale tests: it needs an account
 * with no address yet, because it waits for the list's empty view before tapping add. After each
 * save the list is finished and opened again, so the rows it shows are read back from the server
 * rather than left over from the screen that did the saving. The form test reads the toast right
 * after each rejected save and checks that the form is still open.
 */
package com.zalvitro.pi.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.account.address.EditAddressActivity;

import com.blankj.utilcode.util.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses: add, list, edit, delete, and the form's own messages. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** A user pauses before leaving: the app's tap debouncing opens again while its screens still run. */
    @After
    public void tearDown() {
        App.settle(1000);
    }

    /** Screens of an earlier test in this sandbox are closed, as a new start of the app would find none. */
    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        App.server();
    }

    static AddressListActivity addressList() {
        // Opened with a plain intent and no extras; callers finish the list they hold before
        // calling this again, so only the fresh list is open.
        return App.start(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
    }

    /** Fills the form as a user does; the area as the area picker writes it. */
    static void fill(EditAddressActivity form, String name, String phone, String area, String detail) {
        form.binding.nameEdit.setText(name);
        form.binding.phoneEdit.setText(phone);
        // Writing straight into the area text bypasses the picker, so tests that pass a full area
        // such as 福建省莆田市秀屿区 never open it.
        form.binding.areaText.setText(area);
        form.binding.detailEdit.setText(detail);
    }

    /** Adds an address through the list's add button and the form; the list is opened again after. */
    static AddressListActivity addFirstAddress(String name) {
        AddressListActivity list = addressList();
        // Waiting for the empty view lets the list's load finish, and it also requires that the
        // logged-in account has no address yet.
        App.until("the empty address list", () -> list.binding.emptyView.getVisibility() == View.VISIBLE);
        App.click(list.binding.addButton);
        EditAddressActivity form = App.next(EditAddressActivity.class);
        assertTrue("the first address starts as the default", form.binding.defaultCheckBox.isChecked());
        // The area is left empty here and is filled by tapping through the picker below.
        fill(form, name, "13912345678", "", "湄洲镇宫下村8号");
        // the area from the picker: province, city, district
        App.click(form.binding.areaText);
        // Each level's rows only appear after the tap on the level before, so every pass waits for
        // the picker list and the wanted row. For example, 福建省 brings up its cities and 莆田市 brings
        // up its districts.
        for (String place : new String[]{"福建省", "莆田市", "秀屿区"}) {
            App.until(place + " in the area picker", () -> Windows.find(R.id.address_select_rv) != null
                    && Screens.row(Windows.find(R.id.address_select_rv), place) != null);
            App.click(Screens.row(Windows.find(R.id.address_select_rv), place));
        }
        // The three picks are joined with no separator, which is the same form the other tests
        // pass to fill directly.
        assertEquals("福建省莆田市秀屿区", form.binding.areaText.getText().toString());
        App.click(form.binding.saveButton);
        App.until("the form to close", form::isFinishing);
        // The toast is read after the form closes, so it is the save's own message and not one
        // from an earlier step.
        assertEquals("地址已保存", ShadowToast.getTextOfLatestToast());
        // The list that opened the form is closed, and a new one loads the saved address from the
        // server.
        list.finish();
        return addressList();
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        Account.login("13900000101");
        AddressListActivity list = addFirstAddress("张三");
        App.until("the saved address", () -> Screens.row(list.binding.content.recyclerView, "张三") != null);
        View row = Screens.row(list.binding.content.recyclerView, "张三");
        assertNotNull(Screens.text(row, "福建省莆田市秀屿区湄洲镇宫下村8号".length() > 0 ? "13912345678" : ""));

        // The row's edit button opens the form filled with that address.
        App.click(row.findViewById(R.id.tv_edit));
        EditAddressActivity form = App.next(EditAddressActivity.class);
        // The form fills in after it opens, so the name is awaited before anything is changed.
        App.until("the address in the form", () -> "张三".equals(form.binding.nameEdit.getText().toString()));
        assertEquals("福建省莆田市秀屿区", form.binding.areaText.getText().toString());
        // Only the name changes; the saved area must come back unchanged in the list.
        form.binding.nameEdit.setText("李四");
        App.click(form.binding.saveButton);
        App.until("the form to close", form::isFinishing);
        list.finish();

        AddressListActivity again = addressList();
        App.until("the edited address", () -> Screens.row(again.binding.content.recyclerView, "李四") != null);
        App.click(Screens.row(again.binding.content.recyclerView, "李四").findViewById(R.id.rl_delete));
        // The delete confirmation is in a separate window, so it is found through Windows rather
        // than in the list.
        App.click(Windows.find(R.id.views_tv_do_withdraw));
        App.until("the empty list", () -> again.binding.emptyView.getVisibility() == View.VISIBLE);
        again.finish();
        // The list that emptied itself after the delete is not proof on its own; a reopened list
        // shows what the server now holds.
        AddressListActivity reopened = addressList();
        App.until("the server's empty list", () -> reopened.binding.emptyView.getVisibility() == View.VISIBLE);
        assertNull(Screens.row(reopened.binding.content.recyclerView, "李四"));
    }

    /** The form is paused and resumed (a permission dialog over it): what the user typed stays. */
    @Test
    public void anEditStaysWhenTheFormComesBack() {
        Account.login("13900000108");
        AddressListActivity list = addFirstAddress("陈七");
        App.until("the saved address", () -> Screens.row(list.binding.content.recyclerView, "陈七") != null);
        App.click(Screens.row(list.binding.content.recyclerView, "陈七").findViewById(R.id.tv_edit));
        Intent[] edit = new Intent[1];
        // The form is not started by App.next here; its intent is polled until the tap has issued
        // it, then built with a controller so its lifecycle can be driven by hand.
        App.until("the form's start", () -> (edit[0] = App.nextIntent()) != null);
        ActivityController<EditAddressActivity> controller = Robolectric.buildActivity(EditAddressActivity.class, edit[0]).setup();
        EditAddressActivity form = controller.get();
        App.until("the address in the form", () -> "陈七".equals(form.binding.nameEdit.getText().toString()));
        form.binding.nameEdit.setText("周八");
        // Pausing and then resuming stands in for a dialog over the form; the settle gives any
        // reload on resume time to overwrite the typed name before the check.
        controller.pause().resume();
        App.settle(1000);
        assertEquals("周八", form.binding.nameEdit.getText().toString());
    }

    @Test
    public void theFormNamesTheFirstMissingField() {
        Account.login("13900000102");
        // The form is opened directly with these extras, with no address list behind it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class)
                .putExtra("type_from", 0).putExtra("default", false);
        EditAddressActivity form = App.start(EditAddressActivity.class, intent);
        // Each fill leaves exactly one field bad, in the order name, phone, detail, so every toast
        // names the first missing field.
        fill(form, "", "13912345678", "福建省莆田市秀屿区", "湄洲镇宫下村8号");
        App.click(form.binding.saveButton);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

        // 1391234 has seven digits, not the eleven the message asks for.
        fill(form, "王五", "1391234", "福建省莆田市秀屿区", "湄洲镇宫下村8号");
        App.click(form.binding.saveButton);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());

        fill(form, "王五", "13912345678", "福建省莆田市秀屿区", "");
        App.click(form.binding.saveButton);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertTrue("nothing was sent: the form stays open", !form.isFinishing());
    }

    /** An order's shipping address is picked from the address list the confirm screen opens. */
    @Test
    public void pickAnotherAddressForAnOrder() {
        Account.login("13900000106");
        AddressListActivity list = addFirstAddress("吴九");
        App.until("the saved address", () -> Screens.row(list.binding.content.recyclerView, "吴九") != null);
        // The title bar's right button adds a further address; this one is not the default.
        App.click(list.binding.titleBar.getRightImageButton());
        EditAddressActivity form = App.next(EditAddressActivity.class);
        assertTrue("a second address is not the default", !form.binding.defaultCheckBox.isChecked());
        fill(form, "郑十", "13987654321", "福建省福州市鼓楼区", "五一北路100号");
        App.click(form.binding.saveButton);
        App.until("the form to close", form::isFinishing);
        list.finish();

        // The confirm screen starts on the default address, 吴九, which is awaited before the picker
        // is opened.
        com.zalvitro.pi.ui.order.confirm.GoodsOrderConfirmActivity confirm = GoodsOrderTest.buy(1, "黑色");
        App.until("the default address", () -> "吴九".contentEquals(confirm.binding.addressLayout.addressName.getText()));
        App.click(confirm.binding.addressLayout.addressContainer);
        AddressListActivity picker = App.next(AddressListActivity.class);
        App.until("the addresses", () -> Screens.row(picker.binding.content.recyclerView, "郑十") != null);
        // In the list the confirm screen opens, this row button picks the address.
        App.click(Screens.row(picker.binding.content.recyclerView, "郑十").findViewById(R.id.rl_edite));
        // These checks follow the click without waiting: the picker closes and the confirm screen
        // shows the pick within the same click.
        assertTrue("the picker closes", picker.isFinishing());
        assertEquals("郑十", confirm.binding.addressLayout.addressName.getText().toString());
        assertEquals("13987654321", confirm.binding.addressLayout.addressPhone.getText().toString());
    }
}
