package app.adjust;

import android.view.animation.Interpolator;

public final class ModeInterpolator implements Interpolator {
    public int mode;

    public ModeInterpolator() {
        this(0);
    }

    public ModeInterpolator(int mode) {
        this.mode = mode;
    }

    // Mode 0 is linear, any other mode eases out along a quintic curve
    @Override
    public final float getInterpolation(final float n) {
        switch (mode) {
            default: {
                // Shifts the input into -1..0 so the curve starts steep and flattens. For example,
                // 0.5 gives (-0.5)^5 + 1 = 0.96875, while 0 and 1 map to themselves.
                final float n2 = n - 1.0f;
                return n2 * n2 * n2 * n2 * n2 + 1.0f;
            }
            case 0: {
                return n;
            }
        }
    }
}
