package me.dm7.barcodescanner.zxing;

public final class R {
    public static final class attr {
        public attr() {
        }

        public static final int shouldScaleToFill = 2130969114;
    }

    public static final class color {
        public color() {
        }

        public static final int viewfinder_border = 2131099806;
        public static final int viewfinder_laser = 2131099807;
        public static final int viewfinder_mask = 2131099808;
    }

    public static final class integer {
        public integer() {
        }

        public static final int viewfinder_border_length = 2131361807;
        public static final int viewfinder_border_width = 2131361808;
    }

    public static final class styleable {
        public styleable() {
        }

        public static final int BarcodeScannerView[] = {2130969114};
        public static final int BarcodeScannerView_shouldScaleToFill = 0;
    }
}
