package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the popups and lists of the app rest on: XPopup's hooks and BRVAH's ᒫ (the list itself). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibStandInsTest {

    static class Popup extends CenterPopupView {
        int created, dismissHooks;

        Popup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void ଓ() {
            created++;
        }

        @Override
        public void ᔑ() {
            super.ᔑ();
            dismissHooks++;
        }
    }

    static class Rows extends BaseQuickAdapter<String, BaseViewHolder> {
        Rows() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }

    @Test
    public void popupShowsItsLayoutKeepsTheBackKeyOffAndDismissesThroughItsHookOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Popup popup = new Popup(activity);
        new XPopup.Builder(activity).ᝧ(false).asCustom(popup).ᓯ();
        assertTrue(popup.getPopupImplView().isShown());
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(popup.isShow());
        popup.dismiss();
        assertFalse(popup.isShow());
        assertEquals(1, popup.dismissHooks);
        popup.show();
        assertEquals(1, popup.created);
    }

    @Test
    public void adapterBindsRowsFromTheListHandedToᒫ() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows();
        list.setAdapter(rows);
        activity.setContentView(list);
        List<String> words = new ArrayList<>(Arrays.asList("画龙", "点睛"));
        rows.ᒫ(words);
        int[] clicked = {-1};
        rows.ᮅ((adapter, view, position) -> clicked[0] = position);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertSame(words, rows.getData());
        assertEquals("点睛", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }
}
