/*
 * Callback that receives a RichText instance to adjust it.
 */
package unnamed;

public interface RichTextFixer {
    void fix(com.zzhoujay.richtext.RichText richText);
}
