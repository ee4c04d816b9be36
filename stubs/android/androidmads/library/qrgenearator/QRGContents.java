// Stand-in for QRGenerator's QRGContents (androidmads.library.qrgenearator), a library no registry serves.
package androidmads.library.qrgenearator;

public final class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
