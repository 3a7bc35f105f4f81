/*
 * Inflates the tablet config screen layout by hand and builds its Sw720dp binding directly, then
 * checks that the binding's fields are the layout's views and that the root maps back to the
 * binding. It also checks that the first rebind stays pending until the main looper runs. The
 * qualifiers in @Config pick the large screen resources, so the inflated layout is the variant
 * that binding expects.
 */
package com.pelberio.shared.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberio.shared.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tablet config screen's binding over the data binding runtime: views mapped into their
 * fields, the root linked to its binding, the first rebind run on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp")
public class FragmentConfigScreenBindingTest {

    @Test
    public void mapsTheTabletLayoutAndRebindsOnTheMainLooper() {
        // The app theme wrapper lets the layout's theme attributes resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.pelberio.mobileballistics.R.style.AppTheme));
        // Outside an activity the navigation fragment of the layout is a plain view.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Returning null for any other name lets the inflater build those views as usual.
                return "fragment".equals(name) ? new View(context, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
        View root = inflater.inflate(R.layout.fragment_config_screen, null, false);

        // Built directly, not through DataBindingUtil.bind, so no mapper lookup takes part.
        FragmentConfigScreenBinding binding = new FragmentConfigScreenBindingSw720dpImpl(
                DataBindingUtil.getDefaultComponent(), root);

        assertSame(root.findViewById(R.id.toolbar), binding.toolbar);
        assertSame(root.findViewById(R.id.llConfigScreen), binding.llConfigScreen);
        assertSame(root.findViewById(R.id.flDetailScreenContainer), binding.flDetailScreenContainer);
        assertSame(binding, DataBindingUtil.getBinding(root));
        // The binding takes the tag off the root, so it ends up null.
        assertNull(root.getTag());

        // The constructor only schedules the first rebind; idling the main looper runs it.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
