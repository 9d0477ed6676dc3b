package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Binds a view tree made in code: layout x (title, panel by id, include y) with a test mapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewDataBindingTest {
    private static final int LAYOUT_X = 1;
    private static final int LAYOUT_Y = 2;
    private static final int ID_PANEL = 1000;

    @Test
    public void mapsSlotsAndRebindsFromLiveDataOnceStarted() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = tagged(new FrameLayout(context), "layout/x_0");
        TextView title = tagged(new TextView(context), "binding_1");
        LinearLayout panel = new LinearLayout(context);
        panel.setId(ID_PANEL);
        FrameLayout includeRoot = tagged(new FrameLayout(context), "layout/y_0");
        TextView label = tagged(new TextView(context), "binding_1");
        includeRoot.addView(label);
        root.addView(title);
        root.addView(panel);
        root.addView(includeRoot);
        DataBindingUtil.sMapper.addMapper(new TestMapper());

        XBinding binding = DataBindingUtil.bind(root);
        assertSame(title, binding.title);
        assertSame(panel, binding.panel);
        assertSame(includeRoot, binding.include.getRoot());
        assertSame(label, binding.include.label);
        assertSame(binding, DataBindingUtil.bind(root));

        TestOwner owner = new TestOwner();
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        binding.setLifecycleOwner(owner);
        shadowOf(Looper.getMainLooper()).idle();
        MutableLiveData<String> first = new MutableLiveData<>("a");
        binding.setTitle(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", title.getText().toString());
        assertTrue(binding.hasPendingBindings());

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals("a", title.getText().toString());
        assertEquals("a", label.getText().toString());

        first.setValue("b");
        assertEquals("a", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b", title.getText().toString());
        assertEquals("b", label.getText().toString());

        MutableLiveData<String> second = new MutableLiveData<>("c");
        binding.setTitle(second);
        binding.executePendingBindings();
        assertEquals("c", title.getText().toString());
        assertFalse(first.hasObservers());
        assertTrue(second.hasObservers());
    }

    private static <V extends View> V tagged(V view, String tag) {
        view.setTag(tag);
        return view;
    }

    static class TestOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    static class TestMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == LAYOUT_X && "layout/x_0".equals(view.getTag())) {
                return new XBinding(component, view);
            }
            if (layoutId == LAYOUT_Y && "layout/y_0".equals(view.getTag())) {
                return new YBinding(component, view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return "layout/x_0".equals(tag) ? LAYOUT_X : "layout/y_0".equals(tag) ? LAYOUT_Y : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }

    /** Generated form: title (binding_1) shows the LiveData title, passed on to include y; panel by id. */
    static class XBinding extends ViewDataBinding {
        private static final IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = new IncludedLayouts(4);
            sIncludes.setIncludes(0, new String[] {"y"}, new int[] {2}, new int[] {LAYOUT_Y});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ID_PANEL, 3);
        }
        final TextView title;
        final YBinding include;
        final LinearLayout panel;
        private MutableLiveData<String> mTitle;
        private long mDirtyFlags = -1L;

        XBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }

        private XBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 1);
            title = (TextView) bindings[1];
            include = (YBinding) bindings[2];
            panel = (LinearLayout) bindings[3];
            ((View) bindings[0]).setTag(null);
            title.setTag(null);
            setContainedBinding(include);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x4L;
            }
            include.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return include.hasPendingBindings();
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        void setTitle(MutableLiveData<String> title) {
            mTitle = title;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            if (localFieldId == 0 && fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            MutableLiveData<String> title = mTitle;
            String titleGetValue = null;
            if ((dirtyFlags & 0x7L) != 0) {
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    titleGetValue = title.getValue();
                }
                TextViewBindingAdapter.setText(this.title, titleGetValue);
                include.setLabel(titleGetValue);
            }
            executeBindingsOn(include);
        }
    }

    /** Generated form: label (binding_1) shows the label variable. */
    static class YBinding extends ViewDataBinding {
        final TextView label;
        private String mLabel;
        private long mDirtyFlags = -1L;

        YBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
        }

        private YBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0);
            label = (TextView) bindings[1];
            ((View) bindings[0]).setTag(null);
            label.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        void setLabel(String label) {
            mLabel = label;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(label, mLabel);
            }
        }
    }
}
