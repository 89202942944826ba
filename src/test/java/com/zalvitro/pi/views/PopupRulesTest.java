/*
 * Tests the input rules of five shared popups over a bare AppCompatActivity. show opens a popup
 * and runs the main looper. click taps a view and advances the clock one second so the next
 * debounced tap is accepted and delayed closing work runs. row lays out the popup content by hand
 * so that RecyclerView rows exist to be tapped. Each test reads what the listener received, the
 * latest toast and isShowing. setUp must start the popup library's provider before the host
 * activity is built.
 */
package com.zalvitro.pi.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.question.QuestionCategory;
import com.zalvitro.pi.views.addressselector.ItemAddressBean;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;
import com.zalvitro.pi.views.popup.ConfigPopup;
import com.zalvitro.pi.views.popup.QuestionCategoryPopup;
import com.zalvitro.pi.views.popup.ReportPopup;
import com.zalvitro.pi.views.popup.SubtitlePopup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.base.BaseApplication;
import razerdp.basepopup.BasePopupInitializer;
import razerdp.basepopup.BasePopupWindow;

/**
 * The input rules of the shared popups: what a choice reports, and what is refused until the
 * choice is complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PopupRulesTest {

    /**
     * Activity every popup of the test is attached to; a new one is built for each test.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // The popup library finds its window through the provider Android creates at start.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        // Built after the provider so the popup library is already started when this activity
        // comes up.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Runs only what is due now on the main looper; the clock does not move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap at a finger's pace: the app's debounced buttons take one tap per half second. */
    private static void click(View view) {
        view.performClick();
        // One second is more than the half-second debounce window, so consecutive clicks in a test
        // are each accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends BasePopupWindow> T show(T popup) {
        // The idle lets the work posted while showing finish before the test looks up views in the
        // popup.
        popup.showPopupWindow();
        idle();
        return popup;
    }

    /** The row at this position of a list in the popup, once the popup's content is laid out. */
    private static View row(BasePopupWindow popup, int listId, int position) {
        View content = popup.getContentView();
        // The content is laid out here on a 1080 wide, at most 1920 high area so the lists create
        // view holders. findViewHolderForAdapterPosition returns null for a row that was not laid
        // out, so a position past what fits would fail on itemView.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView list = popup.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void configChangeAndClearReportTheTypesTheCarPanelActsOnAndClose() {
        List<Integer> types = new ArrayList<>();
        // Each popup reports one type to the listener: the releaseFrame button gives 1 and
        // releaseNote gives 2, in that order.
        ConfigPopup change = show(new ConfigPopup(host).setOnReleaseClickListener(types::add));
        click(change.findViewById(R.id.releaseFrame));
        ConfigPopup clear = show(new ConfigPopup(host).setOnReleaseClickListener(types::add));
        click(clear.findViewById(R.id.releaseNote));

        assertEquals(Arrays.asList(1, 2), types);
        // Tapping either button also closes its popup.
        assertFalse(change.isShowing());
        assertFalse(clear.isShowing());
    }

    @Test
    public void reportCanBeSentOnlyOnceAReasonIsChosenAndSendsThatReason() {
        List<Integer> sent = new ArrayList<>();
        ReportPopup popup = show(new ReportPopup(host, 1, sent::add));
        View submit = popup.findViewById(R.id.submit);
        // Submit stays disabled until a reason is chosen.
        assertFalse(submit.isEnabled());

        // Choosing the view with id four makes the popup send 3 on submit.
        click(popup.findViewById(R.id.four));
        assertTrue(submit.isEnabled());
        click(submit);

        assertEquals(Arrays.asList(3), sent);
    }

    @Test
    public void questionCategoryNeedsBothLevelsBeforeItConfirms() {
        // Two top-level categories with two second-level items each; the second list shows the
        // items of the category chosen in the first.
        QuestionCategory car = new QuestionCategory(1, "用车");
        car.items = Arrays.asList("充电", "保养");
        QuestionCategory buy = new QuestionCategory(2, "购车");
        buy.items = Arrays.asList("贷款", "上牌");
        List<String> checked = new ArrayList<>();
        QuestionCategoryPopup popup = new QuestionCategoryPopup(host)
                .setData(new ArrayList<>(Arrays.asList(car, buy)))
                .setCategoryCheckListener(new QuestionCategoryPopup.CategoryCheckListener() {
                    @Override
                    public void onCancel() {
                        checked.add("cancel");
                    }

                    @Override
                    public void onCheck(QuestionCategory code, String name) {
                        checked.add(code.name + "/" + name);
                    }
                });
        show(popup);

        // Confirming with nothing chosen only shows the toast and leaves the popup open. Neither
        // onCheck nor onCancel fires, since checked ends with one entry.
        click(popup.findViewById(R.id.question_category_confirm));
        assertEquals(host.getString(R.string.toast_question_category), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        // Row 1 of the first list is 购车. row lays the content out again, so the second list, now
        // filled with 购车's items, has its row 0 (贷款) ready to tap.
        click(row(popup, R.id.question_category_recycler_view, 1));
        click(row(popup, R.id.question_category_recycler_view_item, 0));
        click(popup.findViewById(R.id.question_category_confirm));

        // onCheck receives the chosen category object and the chosen item name.
        assertEquals(Arrays.asList("购车/贷款"), checked);
        assertFalse(popup.isShowing());
    }

    @Test
    public void subtitleIsCutAtTwentyCharactersWithAWarning() {
        List<String> confirmed = new ArrayList<>();
        SubtitlePopup popup = show(new SubtitlePopup(host, (target, text) -> confirmed.add(text)));
        EditText input = popup.findViewById(R.id.inTitle);

        // Twenty-three characters: two runs of ten plus three more.
        input.setText("一二三四五六七八九十一二三四五六七八九十二十一");
        click(popup.findViewById(R.id.btnConfirm));

        // Confirm passes on only the first twenty characters, and the warning toast is shown.
        assertEquals(Arrays.asList("一二三四五六七八九十一二三四五六七八九十"), confirmed);
        assertEquals("最多输入20个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressIsPickedProvinceCityAreaFromTheBundledListAndThePopupCloses() {
        List<String> picked = new ArrayList<>();
        // The listener receives the whole chain of picked items at once, in pick order, after the
        // third pick.
        AddressSelectorPopup popup = new AddressSelectorPopup(host, 3, null);
        popup.setSelect(items -> {
            for (ItemAddressBean item : items) {
                picked.add(item.getAreaName());
            }
        });
        show(popup);

        // The same list is refilled at each level, so the three taps on one list id pick a
        // province, then a city, then an area. Row 2 of the bundled provinces is 江苏省, and row 0 of
        // the next two levels gives 南京市 and 玄武区.
        click(row(popup, R.id.address_select_rv, 2));
        click(row(popup, R.id.address_select_rv, 0));
        click(row(popup, R.id.address_select_rv, 0));

        assertEquals(Arrays.asList("江苏省", "南京市", "玄武区"), picked);
        assertFalse(popup.isShowing());
    }
}
