/*
 * SeekBar that draws a row of tick marks across its track using the tick drawable held by a
 * SeekBarHelper. It also keeps that drawable's state and animations in step with the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class TickMarkSeekBar extends SeekBar {
  private final SeekBarHelper tickHelper;

  public TickMarkSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.seekBarStyle);
    ViewThemeHelper.verifyTheme(this, getContext());
    tickHelper = new SeekBarHelper(this);
    // The helper is created after super, so it is handed an already constructed bar before loading
    // its attributes.
    tickHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
  }

  @Override
  protected final void drawableStateChanged() {
    super.drawableStateChanged();
    SeekBarHelper helper = tickHelper;
    Drawable tickMark = helper.tickMark;
    // Copies the bar's drawable state to the tick mark, and redraws only when setState reports a
    // visible change.
    if (tickMark != null && tickMark.isStateful() && tickMark.setState(helper.seekBar.getDrawableState()))
      helper.seekBar.invalidateDrawable(tickMark);
  }

  @Override
  public final void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    Drawable tickMark = tickHelper.tickMark;
    if (tickMark != null)
      tickMark.jumpToCurrentState();
  }

  @Override
  protected final synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    SeekBarHelper helper = tickHelper;
    if (helper.tickMark != null) {
      SeekBar seekBar = helper.seekBar;
      int max = seekBar.getMax();
      // A max of 0 or 1 draws no ticks at all.
      if (max > 1) {
        int intrinsicWidth = helper.tickMark.getIntrinsicWidth();
        int intrinsicHeight = helper.tickMark.getIntrinsicHeight();
        // Halves each size: 9 becomes 4, giving bounds of -4 to 4. A negative intrinsic size gives
        // 1.
        int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth >> 1 : 1;
        int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight >> 1 : 1;
        helper.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        int width = (seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight();
        int save = canvas.save();
        canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
        // One tick mark per step, spread evenly across the track.
        for (int i = 0; i <= max; i++) {
          helper.tickMark.draw(canvas);
          // Float step per mark. Width 300 and max 3 give a step of 100, so marks land at 0, 100,
          // 200 and 300, max+1 marks in all.
          canvas.translate((float) width / max, 0.0f);
        }
        // Undoes the translations so later drawing sees the canvas as super.onDraw left it.
        canvas.restoreToCount(save);
      }
    }
  }
}
