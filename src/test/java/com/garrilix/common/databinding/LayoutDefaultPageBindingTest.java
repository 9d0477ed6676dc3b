package com.garrilix.common.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garrilix.common.R;
import com.garrilix.common.network.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The default page over a screen: shown by its Resource's status or an error text, retry calls back. */
@RunWith(RobolectricTestRunner.class)
public class LayoutDefaultPageBindingTest {

    @Test
    public void showsByStatusAndRetryCallsTheCallback() {
        LayoutDefaultPageBinding page = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_default_page, null, false);
        int[] retries = {0};
        page.setCallback(() -> retries[0]++);

        page.setResource(Resource.loading(null));
        page.executePendingBindings();
        assertEquals(View.VISIBLE, page.getRoot().getVisibility());
        assertEquals(View.VISIBLE, page.pbLoading.getVisibility());
        assertEquals(View.GONE, page.llError.getVisibility());

        page.setResource(Resource.error("网络错误"));
        page.executePendingBindings();
        assertEquals(View.GONE, page.pbLoading.getVisibility());
        assertEquals(View.VISIBLE, page.llError.getVisibility());
        assertEquals("网络错误", page.tvErrorDes.getText().toString());
        page.tvRetry.performClick();
        assertEquals(1, retries[0]);

        page.setResource(Resource.success("ok"));
        page.executePendingBindings();
        assertEquals(View.GONE, page.getRoot().getVisibility());

        // A web error shows the page by its text alone, with no Resource.
        page.setResource(null);
        page.setErrorDes("net::ERR_INTERNET_DISCONNECTED");
        page.executePendingBindings();
        assertEquals(View.VISIBLE, page.getRoot().getVisibility());
        assertEquals("net::ERR_INTERNET_DISCONNECTED", page.tvErrorDes.getText().toString());
    }
}
