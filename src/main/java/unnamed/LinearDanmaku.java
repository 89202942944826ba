/*
 * A danmaku item that moves rightward at constant speed. Its left edge is computed from the time
 * elapsed since its start, at step per time unit, starting one text width left of zero. layout
 * updates x each frame and hides the item outside its duration. The y passed in is kept only when
 * the item first becomes shown.
 */
package unnamed;

public class LinearDanmaku extends RightToLeftDanmaku {

    public LinearDanmaku(DanmakuDuration danmaku) {
        super(danmaku);
    }

    @Override
    protected float getLeftAtTime(Displayer context, long time) {
        long delta = time - getActualTime();
        // Once the duration is over, the item is placed at the display width.
        if (delta >= duration.value)
            return context.getWidth();
        // Example: step 0.5, width 100 and delta 400 give 0.5*400-100 = 100; at delta 0 the left
        // edge is -100, one full width left of zero.
        return step * delta - paintWidth;
    }

    @Override
    public float getLeft() {
        return x;
    }

    @Override
    public float getTop() {
        return y;
    }

    @Override
    public float getRight() {
        return x + paintWidth;
    }

    @Override
    public float getBottom() {
        return y + paintHeight;
    }

    @Override
    public float[] getRectAtTime(Displayer context, long time) {
        if (!isMeasured())
            return null;
        float left = getLeftAtTime(context, time);
        // The rect array is reused between calls, so a returned array changes on the next call.
        if (rect == null)
            rect = new float[4];
        rect[0] = left;
        rect[1] = y;
        rect[2] = left + paintWidth;
        rect[3] = y + paintHeight;
        return rect;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void layout(Displayer context, float l, float t) {
        if (timer != null) {
            long time = timer.currentTime;
            long delta = time - getActualTime();
            // Not yet started or already finished: the item is hidden and the time recorded
            // without moving it.
            if (delta <= 0 || delta >= duration.value) {
                lastTime = time;
                setVisibility(false);
                return;
            }
            float nl = getLeftAtTime(context, time);
            x = nl;
            // y is fixed when the item appears, so later layouts with a different t don't move it
            // vertically.
            if (!isShown()) {
                y = t;
                setVisibility(true);
            }
            lastTime = time;
        } else
            setVisibility(false);
    }

}
