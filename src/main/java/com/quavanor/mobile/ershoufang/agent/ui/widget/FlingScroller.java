package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Two modes. startScroll moves a fixed delta over a given duration. fling derives distance and
 * duration from velocity and clamps the end to bounds. Call computeScrollOffset each frame, then
 * read getCurrX and getCurrY.
 */
public class FlingScroller {
	private static final int NUM_SAMPLES = 100;

	private static final int DEFAULT_DURATION = 250;
	private static final int MODE_SPLINE = 0;
	private static final int MODE_FLING = 1;

	/**
	 * ln 0.75 / ln 0.9 ≈ 2.73; used as an exponent for fling duration and distance.
	 */
	private static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
	private static float FLING_DECELERATION = 800.0f;
	private static float START_TENSION = 0.4f;
	/**
	 * The tensions sum to 1 (0.4 + 0.6).
	 */
	private static float END_TENSION = 1.0f - START_TENSION;
	private static final float[] SPLINE_POSITION;
	static {
		// NUM_SAMPLES + 1 entries, so index + 1 in MODE_FLING stays in range for index up to
		// NUM_SAMPLES - 1.
		SPLINE_POSITION = new float[NUM_SAMPLES + 1];
		float xMin = 0.0f;
		for (int i = 0; i <= NUM_SAMPLES; i++) {
			final float alpha = i / (float) NUM_SAMPLES;
			float xMax = 1.0f;
			float x;
			float coef;

			// bisection for the x whose curve value matches alpha
			while (true) {
				// xMin carries over from the previous sample: alpha rises with i, so its x cannot
				// lie lower. The search stops within 1E-5.
				x = (xMax - xMin) / 2.0f + xMin;
				coef = 3.0f * x * (1.0f - x);
				float tt = ((1.0f - x) * START_TENSION + END_TENSION * x) * coef
						+ x * x * x;
				if (Math.abs(tt - alpha) < 1E-5) {
					break;
				} else if (tt > alpha) {
					xMax = x;
				} else {
					xMin = x;
				}
			}

			// Distance fraction at time fraction alpha: x^3 + 3x(1 - x).
			SPLINE_POSITION[i] = x * x * x + coef;
		}
		// Forced to exactly 1 so a fling that reaches the end of the table lands on the final
		// position.
		SPLINE_POSITION[NUM_SAMPLES] = 1.0f;
	}

	private int mStartX;
	private int mStartY;
	private int mFinalX;
	private int mFinalY;
	private int mMinX;
	private int mMaxX;
	private int mMinY;
	private int mMaxY;

	private int mDuration;
	private long mStartTime;
	private int mMode;
	private Interpolator interpolator;

	private int mCurrX;
	private int mCurrY;

	private float mDurationReciprocal;
	private float mDeltaX;
	private float mDeltaY;
	private boolean finished = true;
	private boolean flywheel;

	private float mCurrVelocity;
	private final float mPpi;
	private float mDeceleration;

	public FlingScroller(Context context) {
		this(context, null);
	}

	public FlingScroller(Context context, Interpolator interpolator) {
		this(context, interpolator, true);
	}

	public FlingScroller(Context context, Interpolator interpolator,
			boolean flywheel) {
		this.interpolator = interpolator;
		// Pixels per inch, e.g. density 3 gives 480.
		mPpi = context.getResources().getDisplayMetrics().density * 160.0f;
		mDeceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
		this.flywheel = flywheel;
	}

	/**
	 * The friction used for slowing down the animation.
	 */
	public final void setFriction(float friction) {
		mDeceleration = computeDeceleration(friction);
	}

	/**
	 * Example: friction 0.015 and 480 ppi give 386.0878 * 480 * 0.015 ≈ 2780 px/s².
	 */
	private float computeDeceleration(float friction) {
		// g (m/s^2) * inch/meter * pixels per inch * friction
		return 386.0878f * mPpi * friction;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final void setFinished(boolean finished) {
		this.finished = finished;
	}

	public final int getDuration() {
		return mDuration;
	}

	public final int getCurrX() {
		return mCurrX;
	}

	public final int getCurrY() {
		return mCurrY;
	}

	public float getCurrentVelocity() {
		// Start velocity minus mDeceleration times half the elapsed seconds, e.g. 2780 px/s² after
		// 500 ms takes off about 695. mCurrVelocity is only set by fling.
		return mCurrVelocity - mDeceleration * timePassed() / 2000.0f;
	}

	public final int getStartX() {
		return mStartX;
	}

	public final int getStartY() {
		return mStartY;
	}

	public final int getFinalX() {
		return mFinalX;
	}

	public final int getFinalY() {
		return mFinalY;
	}

	/**
	 * Returns true while animating, including the frame that reaches the end. Returns false only
	 * if already finished.
	 */
	public boolean computeScrollOffset() {
		if (finished) {
			return false;
		}
		final int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);

		if (timePassed < mDuration) {
			switch (mMode) {
			case MODE_SPLINE: {
				final float x = timePassed * mDurationReciprocal;
				final float v = interpolator == null ? viscousFluid(x)
						: interpolator.getInterpolation(x);
				mCurrX = mStartX + Math.round(mDeltaX * v);
				mCurrY = Math.round(v * mDeltaY) + mStartY;
				break;
			}
			case MODE_FLING: {
				final float timePassedRatio = (float) timePassed / mDuration;
				// timePassed < mDuration keeps index in 0..NUM_SAMPLES-1. Ratio 0.2525 gives index
				// 25 and a value halfway between entries 25 and 26.
				final int index = (int) (NUM_SAMPLES * timePassedRatio);
				final float tInf = (float) index / NUM_SAMPLES;
				final float dInf = SPLINE_POSITION[index];
				final float distanceCoef = (timePassedRatio - tInf)
						/ ((float) (index + 1) / NUM_SAMPLES - tInf)
						* (SPLINE_POSITION[index + 1] - dInf) + dInf;

				mCurrX = mStartX
						+ Math.round((mFinalX - mStartX) * distanceCoef);
				// Pin to mMinX <= mCurrX <= mMaxX
				mCurrX = Math.min(mCurrX, mMaxX);
				mCurrX = Math.max(mCurrX, mMinX);

				mCurrY = Math.round(distanceCoef * (mFinalY - mStartY))
						+ mStartY;
				// Pin to mMinY <= mCurrY <= mMaxY
				mCurrY = Math.min(mCurrY, mMaxY);
				mCurrY = Math.max(mCurrY, mMinY);

				// A fling can end early once both coordinates reach their final values.
				if (mCurrX == mFinalX && mCurrY == mFinalY) {
					finished = true;
				}
				break;
			}
			}
		} else {
			// Past the duration it snaps to the end and still returns true, so the caller applies
			// this last position.
			mCurrX = mFinalX;
			mCurrY = mFinalY;
			finished = true;
		}
		return true;
	}

	/**
	 * Start scrolling by providing a starting point and the distance to travel.
	 * The scroll will use the default value of 250 milliseconds for the
	 * duration.
	 *
	 * @param startX
	 *            Starting horizontal scroll offset in pixels. Positive numbers
	 *            will scroll the content to the left.
	 * @param startY
	 *            Starting vertical scroll offset in pixels. Positive numbers
	 *            will scroll the content up.
	 * @param dx
	 *            Horizontal distance to travel. Positive numbers will scroll
	 *            the content to the left.
	 * @param dy
	 *            Vertical distance to travel. Positive numbers will scroll the
	 *            content up.
	 */
	public void startScroll(int startX, int startY, int dx, int dy) {
		startScroll(startX, startY, dx, dy, DEFAULT_DURATION);
	}

	/**
	 * Start scrolling based on a fling gesture. The distance travelled
	 * depends on the initial velocity of the fling.
	 */
	public void fling(int startX, int startY, int velocityX,
			int velocityY, int minX, int maxX, int minY, int maxY) {
		// Flywheel: during a running fling, the old velocity along its direction is added if both
		// axes point the same way as the new velocity.
		if (flywheel && !finished) {
			float oldVel = getCurrentVelocity();
			float dx = (mFinalX - mStartX);
			float dy = (mFinalY - mStartY);
			float hyp = (float) Math.sqrt(dx * dx + dy * dy);

			float ndx = dx / hyp;
			float ndy = dy / hyp;

			float a = ndx * oldVel;
			float b = oldVel * ndy;
			if (Math.signum(velocityX) == Math.signum(a)
					&& Math.signum(velocityY) == Math.signum(b)) {
				velocityX += a;
				velocityY += b;
			}
		}

		mMode = MODE_FLING;
		finished = false;

		float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);

		mCurrVelocity = velocity;
		// Example: velocity 4000 gives l = ln 2 ≈ 0.693, a duration of about 1492 ms and a
		// distance of about 2388 px. Zero velocity gives l = -infinity, so both duration and
		// distance are 0.
		final double l = Math.log(START_TENSION * velocity / FLING_DECELERATION);

		mDuration = (int) (1000.0 * Math.exp(l / (DECELERATION_RATE - 1.0)));

		mStartTime = AnimationUtils.currentAnimationTimeMillis();
		mStartX = startX;
		mStartY = startY;

		// With zero velocity the coefficients are 1, but the distance is 0, so the end is the
		// start, clamped.
		final float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
		final float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

		int splineFlingDistance = (int) (FLING_DECELERATION
				* Math.exp(l * (DECELERATION_RATE / (DECELERATION_RATE - 1.0))));

		mMinX = minX;
		mMaxX = maxX;
		mMinY = minY;
		mMaxY = maxY;

		// The end is clamped to the bounds, and so is every frame in computeScrollOffset.
		mFinalX = Math.round(coeffX * splineFlingDistance) + startX;
		// Pin to mMinX <= mFinalX <= mMaxX
		mFinalX = Math.min(mFinalX, mMaxX);
		mFinalX = Math.max(mFinalX, mMinX);

		mFinalY = Math.round(coeffY * splineFlingDistance) + startY;
		// Pin to mMinY <= mFinalY <= mMaxY
		mFinalY = Math.min(mFinalY, mMaxY);
		mFinalY = Math.max(mFinalY, mMinY);
	}

	/**
	 * Maps 0..1 to 0..1: an exponential ease-in up to x*8 = 1, then an ease-out tail, scaled by
	 * VISCOUS_FLUID_NORMALIZE.
	 */
	static float viscousFluid(float x) {
		x *= VISCOUS_FLUID_SCALE;
		if (x < 1.0f) {
			x -= (1.0f - (float) Math.exp(-x));
		} else {
			float start = 0.36787945f;   // 1/e == exp(-1)
			x = 1.0f - (float) Math.exp(1.0f - x);
			x = start + x * (1.0f - start);
		}
		x *= VISCOUS_FLUID_NORMALIZE;
		return x;
	}

	/**
	 * These fields must stay above the static block below. Initializers run in text order, so
	 * viscousFluid(1.0f) there sees scale 8 and normalize 1.
	 */
	private static float VISCOUS_FLUID_SCALE = 8.0f;
	private static float VISCOUS_FLUID_NORMALIZE = 1.0f;

	static {
		// Normalize so that viscousFluid(1.0f) returns 1.0
		VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
	}
	
	/**
	 * mDurationReciprocal is only used while timePassed < duration. A duration of 0 or less ends
	 * at the first computeScrollOffset.
	 */
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		mMode = MODE_SPLINE;
		finished = false;
		mDuration = duration;
		mStartTime = AnimationUtils.currentAnimationTimeMillis();
		mStartX = startX;
		mStartY = startY;
		mFinalX = startX + dx;
		mFinalY = startY + dy;
		mDeltaX = dx;
		mDeltaY = dy;
		mDurationReciprocal = 1.0f / mDuration;
	}

	/**
	 * Stops the animation and moves the scroller to the final x and y
	 * position.
	 */
	public void forceFinished() {
		// The next computeScrollOffset returns false.
		mCurrX = mFinalX;
		mCurrY = mFinalY;
		finished = true;
	}

	/**
	 * Extend the scroll animation. This allows a running animation to scroll
	 * further and longer, when used with {@link #setFinalX(int)} or
	 * {@link #setFinalY(int)}.
	 *
	 * @param extend
	 *            Additional time to scroll in milliseconds.
	 * @see #setFinalX(int)
	 * @see #setFinalY(int)
	 */
	public void extendDuration(int extend) {
		// The new duration counts from the original start, e.g. 300 ms elapsed plus extend 200
		// gives mDuration 500.
		final int passed = (int) timePassed();
		mDuration = passed + extend;
		mDurationReciprocal = 1.0f / mDuration;
		finished = false;
	}

	/**
	 * Returns the time elapsed since the beginning of the scrolling.
	 *
	 * @return The elapsed time in milliseconds.
	 */
	public int timePassed() {
		return (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);
	}

	/**
	 * In spline mode the path bends toward the new end through mDeltaX. Fling mode reads mFinalX
	 * directly.
	 */
	public void setFinalX(int newX) {
		mFinalX = newX;
		mDeltaX = mFinalX - mStartX;
		finished = false;
	}

	public void setFinalY(int newY) {
		mFinalY = newY;
		mDeltaY = mFinalY - mStartY;
		finished = false;
	}

	/**
	 * True only while running and when each velocity sign matches its axis's travel sign. Zero
	 * velocity matches only zero travel.
	 */
	public boolean isScrollingInDirection(float xvel, float yvel) {
		return !finished && Math.signum(xvel) == Math.signum(mFinalX - mStartX)
				&& Math.signum(yvel) == Math.signum(mFinalY - mStartY);
	}
}
