/*
 * Makes a ViewPager loop by wrapping a BaseRecyclerAdapter in CarouselAdapter. For more than two
 * items, CarouselAdapter pads the pages with a copy of the last item at page 0 and a copy of the
 * first item at the end. When a swipe settles on a copy, the page change listener jumps without
 * animation to the matching real page. getAdapter returns the wrapped adapter, and the helpers
 * translate between page, data and carousel positions.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import melnotro.widgets.AutoFlipViewPager;

import kotlin.jvm.internal.Reflection;

/**
 * Automatically inserts first item at the end and last item at the beginning to allow simulate carousel behavior.
 */
public final class Carousel extends AutoFlipViewPager {
	/**
	 * Holds the last selected page and whether a jump off a copy is owed;
	 * clearOnPageChangeListeners re-adds it so looping keeps working.
	 */
	public final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		public boolean scrollPending;
		public int lastPosition;

		@Override
		public void onPageSelected(int position) {
			CarouselAdapter<?> internalAdapter = getInternalAdapter();
			boolean looping = false;
			if (internalAdapter != null) {
				looping = internalAdapter.isLooping();
			}
			if (looping) {
				// Moving past the last item or back from the first one lands on a duplicated page
				PagerAdapter adapter = Carousel.this.getAdapter();
				// getAdapter returns the wrapped adapter here, so its count n is also the page
				// index of the last real item; with 3 items the real pages are 1 to 3.
				boolean atLastItem = adapter != null && lastPosition == adapter.getCount();
				// With 3 items, moving from page 3 to page 4 (copy of the first) or from page 1 to
				// page 0 (copy of the last) marks a jump as pending.
				if ((atLastItem && position > lastPosition) || (lastPosition == 1 && position == 0)) {
					scrollPending = true;
				}
			}
			lastPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once scrolling is idle, jump without animation from the duplicated page to the real one
			if (scrollPending && state == ViewPager.SCROLL_STATE_IDLE) {
				PagerAdapter adapter = Carousel.super.getAdapter();
				CarouselAdapter<?> carouselAdapter;
				if (adapter instanceof CarouselAdapter) {
					carouselAdapter = (CarouselAdapter) adapter;
				} else {
					carouselAdapter = null;
				}
				// Maps the copy to its data position, then adds one to skip the leading copy: with
				// 3 items, page 4 gives data 0 and target page 1, and page 0 gives data 2 and
				// target page 3.
				int targetPosition = carouselAdapter != null ? carouselAdapter.toDataPosition(lastPosition) + 1 : 0;
				setCurrentItem(targetPosition, false);
				scrollPending = false;
			}
		}
	};

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOffscreenPageLimit(1);
		addOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void flipToNext() {
		PagerAdapter adapter = super.getAdapter();
		int dataSize = 0;
		if (adapter != null) { dataSize = adapter.getCount(); }
		// dataSize is the padded page count here, so with rewind on a step past either end wraps:
		// with 5 pages, page 4 plus direction 1 gives page 0, and page 0 plus direction -1 gives
		// page 4.
		int nextPosition = super.getCurrentItem() + getDirection();
		if (dataSize > 0 && getRewind()) {
			nextPosition = (nextPosition + dataSize) % dataSize;
		}
		setCurrentItem(nextPosition, true);
	}

	@Override
	public void clearOnPageChangeListeners() {
		super.clearOnPageChangeListeners();
		addOnPageChangeListener(pageChangeListener);
	}

	private final CarouselAdapter<?> getInternalAdapter() {
		PagerAdapter adapter = super.getAdapter();
		if (adapter instanceof CarouselAdapter) {
			return (CarouselAdapter<?>) adapter;
		} else {
			return null;
		}
	}

	/**
	 * Null detaches the old wrapper's observer before clearing, and anything other than a
	 * BaseRecyclerAdapter throws IllegalArgumentException. Each adapter gets a fresh wrapper, and
	 * the old wrapper is unregistered first so it stops relaying changes. The pager then starts on
	 * page 1 when looping, so the first real item shows instead of the leading copy.
	 */
	@Override
	public void setAdapter(PagerAdapter newAdapter) {
		if (newAdapter == null) {
			if (getInternalAdapter() != null) { getInternalAdapter().unregisterDataObserver(); }
			super.setAdapter(null);
			return;
		}
		if (!(newAdapter instanceof BaseRecyclerAdapter)) {
			throw new IllegalArgumentException("Only subclasses of " + Reflection.getOrCreateKotlinClass(ViewPager.class) + " are accepted by carousel");
		}
		CarouselAdapter<?> oldAdapter;
		PagerAdapter adapter = super.getAdapter();
		if (adapter instanceof CarouselAdapter) {
			oldAdapter = (CarouselAdapter<?>) adapter;
		} else {
			oldAdapter = null;
		}
		if (oldAdapter != null) { oldAdapter.unregisterDataObserver(); }
		CarouselAdapter<?> carouselAdapter = new CarouselAdapter<>((BaseRecyclerAdapter<?>) newAdapter);
		super.setAdapter(carouselAdapter);
		setCurrentItem(carouselAdapter.getStartPosition());
	}

	@Override
	public PagerAdapter getAdapter() {
		CarouselAdapter<?> internalAdapter = getInternalAdapter();
		if (internalAdapter != null) {
			return internalAdapter.getWrappedAdapter();
		} else {
			return null;
		}
	}

	public final int getCarouselItem() {
		CarouselAdapter<?> internalAdapter = getInternalAdapter();
		if (internalAdapter != null) {
			return internalAdapter.toCarouselPosition(getCurrentItem());
		} else {
			return 0;
		}
	}

	public final void setCarouselItem(int carouselPosition) {
		CarouselAdapter<?> internalAdapter = getInternalAdapter();
		int pagePosition = 0;
		if (internalAdapter != null) { pagePosition = internalAdapter.toPagePosition(carouselPosition); }
		setCurrentItem(pagePosition);
	}

	public final int toDataPosition(int pagePosition) {
		PagerAdapter adapter = super.getAdapter();
		CarouselAdapter<?> carouselAdapter;
		if (adapter instanceof CarouselAdapter) {
			carouselAdapter = (CarouselAdapter) adapter;
		} else {
			carouselAdapter = null;
		}
		return carouselAdapter != null ? carouselAdapter.toDataPosition(pagePosition) : 0;
	}

	@Override
	public void setOffscreenPageLimit(int limit) {
		// The limit is pinned at 1 whatever is asked, and other values only log a warning; the
		// constructor's call also passes through this override.
		if (limit != 1) {
			Log.w("Carousel", "Limit have to be " + 1 + "! Requested value is: " + limit);
		}
		super.setOffscreenPageLimit(1);
	}

	/**
	 * Adapter the ViewPager actually sees; it forwards each call to the wrapped adapter and turns
	 * page positions into data positions wherever a position is passed.
	 */
	public static final class CarouselAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder> extends PagerAdapter {
		public final BaseRecyclerAdapter<VH> wrappedAdapter;
		public final DataSetObserver dataObserver;

		public CarouselAdapter(BaseRecyclerAdapter<VH> adapter) {
			super();
			this.wrappedAdapter = adapter;
			// Relays changes in the wrapped adapter as this adapter's own notifyDataSetChanged,
			// until unregisterDataObserver removes the observer.
			this.dataObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					CarouselAdapter.this.notifyDataSetChanged();
				}
			};
			adapter.registerDataSetObserver(this.dataObserver);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			wrappedAdapter.destroyItem(container, toDataPosition(position), object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			wrappedAdapter.finishUpdate(container);
		}

		@Override
		public int getItemPosition(Object object) {
			return wrappedAdapter.getItemPosition(object);
		}

		@Override
		public int getCount() {
			int dataSize = wrappedAdapter.getCount();
			// Copies are added only for more than two items, the same test as isLooping: 3 items
			// give 5 pages, while 2 items stay 2 pages.
			if (dataSize > 2) {
				return dataSize + 2;
			} else {
				return dataSize;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return wrappedAdapter.getPageTitle(toDataPosition(position));
		}

		@Override
		public float getPageWidth(int position) {
			return wrappedAdapter.getPageWidth(toDataPosition(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return wrappedAdapter.instantiateItem(container, toDataPosition(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return wrappedAdapter.isViewFromObject(view, object);
		}

		/**
		 * Observers registered on the wrapper go onto the wrapped adapter, so they hear its
		 * changes directly.
		 */
		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			wrappedAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			wrappedAdapter.restoreState(state, loader);
		}

		@Override
		public Parcelable saveState() {
			return wrappedAdapter.saveState();
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			wrappedAdapter.setPrimaryItem(container, toDataPosition(position), object);
		}

		@Override
		public void startUpdate(ViewGroup container) {
			wrappedAdapter.startUpdate(container);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			wrappedAdapter.unregisterDataSetObserver(observer);
		}

		public final BaseRecyclerAdapter<VH> getWrappedAdapter() {
			return wrappedAdapter;
		}

		public final int toDataPosition(int pagePosition) {
			int dataCount = wrappedAdapter.getCount();
			if (dataCount > 2) {
				// Shifts back by one modulo n, so with 3 items pages 0 to 4 map to data 2, 0, 1,
				// 2, 0.
				return (pagePosition + dataCount - 1) % dataCount;
			} else {
				return pagePosition;
			}
		}

		public final int toCarouselPosition(int dataPosition) {
			int pagePosition;
			if (isLooping()) {
				int size = wrappedAdapter.getCount();
				pagePosition = (dataPosition + size - 1) % size;
			} else {
				pagePosition = dataPosition;
			}
			return pagePosition;
		}

		public final int toPagePosition(int carouselPosition) {
			int pagePosition;
			if (isLooping()) {
				int size = wrappedAdapter.getCount();
				// Adds n before the modulo so that -1 wraps, then adds one to skip the leading
				// copy: with 3 items, -1 gives page 3 and 0 gives page 1.
				pagePosition = (carouselPosition + size) % size + 1;
			} else {
				pagePosition = carouselPosition;
			}
			return pagePosition;
		}

		public final void unregisterDataObserver() {
			wrappedAdapter.unregisterDataSetObserver(dataObserver);
		}

		public final boolean isLooping() {
			return wrappedAdapter.getCount() > 2;
		}

		public final int getStartPosition() {
			if (isLooping()) {
				return 1;
			} else {
				return 0;
			}
		}
	}
}
