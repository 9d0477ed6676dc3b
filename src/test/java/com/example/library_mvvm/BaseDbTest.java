package com.example.library_mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.library_mvvm.base.BaseDbActivity;
import com.example.library_mvvm.base.BaseDbFragment;
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/** The data-binding bases with the common default page as their layout, and the fragment host. */
@RunWith(RobolectricTestRunner.class)
public class BaseDbTest {

    public static class TestViewModel extends BaseViewModel {
    }

    public static class TestDbActivity extends BaseDbActivity<TestViewModel, LayoutDefaultPageBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int layoutId() {
            return R.layout.layout_default_page;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            calls.add("initView");
        }

        @Override
        public void createObserver() {
            calls.add("createObserver");
        }
    }

    public static class TestDbFragment extends BaseDbFragment<TestViewModel, LayoutDefaultPageBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int layoutId() {
            return R.layout.layout_default_page;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            calls.add("initView");
        }

        @Override
        public void createObserver() {
            calls.add("createObserver");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void lazyLoadData() {
            calls.add("lazyLoadData");
        }
    }

    public static class ArgsFragment extends Fragment {
    }

    @Test
    public void activityBindsItsLayoutAndMakesTheViewModel() {
        TestDbActivity activity = Robolectric.buildActivity(TestDbActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content.getChildAt(0), activity.mDatabind.getRoot());
        assertSame(activity, activity.mDatabind.getLifecycleOwner());
        assertTrue(activity.mViewModel instanceof TestViewModel);
        assertEquals(List.of("initView", "createObserver"), activity.calls);
    }

    @Test
    public void fragmentBindsItsViewAndLoadsLazilyOncePerView() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        TestDbFragment fragment = new TestDbFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertSame(fragment.getView(), fragment.mDatabind.getRoot());
        assertTrue(fragment.mViewModel instanceof TestViewModel);
        assertSame(host, fragment.mActivity);
        assertFalse(fragment.isFragmentInvalid());
        controller.pause().resume();
        assertEquals(List.of("initView", "createObserver", "initData", "lazyLoadData"), fragment.calls);

        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(fragment.isFragmentInvalid());
    }

    @Test
    public void replaceActivityHostsANewFragmentWithTheArgs() {
        ActivityController<AppCompatActivity> from = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Bundle args = new Bundle();
        args.putInt("idiom_id", 7);
        BaseReplaceFragmentActivity.start(new ArgsFragment(), from.get(), args);

        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        BaseReplaceFragmentActivity page =
                Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(shown);
        assertSame(ArgsFragment.class, shown.getClass());
        assertEquals(7, shown.requireArguments().getInt("idiom_id"));
    }
}
