/*
 * Vertical letter index drawn beside a recycler list; touching it shows the touched letter in a
 * header view and scrolls the list to the matching section. onDraw splits the view height evenly
 * among the letters and caches the slot height. Touch handling uses that height to map a y
 * coordinate back to a letter index. Section lookup goes through the list's adapter, which must
 * implement SectionIndexer. setRecyclerView must be called before touches can scroll anything, and
 * the header view is found by id in the parent on the first press.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.obdeno.qbaobei.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideBar extends View {

	private Paint paint;

	private int letterCount;
	private float itemHeight;

	private List<String> letters = new ArrayList<String>(Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z"));
	private TextView headerView;
	private RecyclerView recyclerView;
	private SectionIndexer sectionIndexerContext = null;

	private Context context;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		initPaint();
	}

	/**
	 * Divides y by the slot height from the last onDraw, then clamps the result. With a height of
	 * 540 and 27 letters each slot is 20, so y=65 gives index 3 ("C"), and any y below the bottom
	 * gives the last letter.
	 */
	private int getLetterIndex(float y) {
		int index = (int) (y / itemHeight);
		if (index < 0) {
			index = 0;
		}
		if (index > letters.size() - 1) {
			index = letters.size() - 1;
		}

		return index;
	}

	private void initPaint() {
		// 27 at construction; setLetters sets it to the new number of letters, as onDraw divides
		// the height by it.
		letterCount = letters.size();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#8C8C8C"));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setDither(true);
		// Text size is 14sp converted to pixels for the current screen density.
		paint.setTextSize(DensityUtil.sp2px(context, 14));
	}

	private void setHeaderTextAndscroll(MotionEvent event) {
		if (recyclerView != null) {
			String text = letters.get(getLetterIndex(event.getY()));
			headerView.setText(text);

			RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
			// The adapter is checked and cached on first use; an adapter that is not a section
			// indexer throws a RuntimeException.
			if (sectionIndexerContext == null) {
				if (!(recyclerAdapter instanceof SectionIndexer)) {
					throw new RuntimeException("listview sets adpater does not implement SectionIndexer interface");
				} else {
					sectionIndexerContext = (SectionIndexer) recyclerAdapter;
				}
			}
			// getSections rebuilds the adapter's section tables on every call, so each touch event
			// recomputes them.
			String[] sections = (String[]) sectionIndexerContext.getSections();
			try {
				// Searches from the last section backwards and scrolls to the first position of
				// the matching section; when no section matches, the list stays where it is.
				for (int i = sections.length - 1; i > -1; i--) {
					if (sections[i].equals(text)) {
						int position = sectionIndexerContext.getPositionForSection(i);
						int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
						((LinearLayoutManager) recyclerView.getLayoutManager()).setStackFromEnd(position > lastPosition ? true : false);
						recyclerView.scrollToPosition(position);
						return;
					}
				}
			} catch (Exception e) {
				// Failures in the lookup or scroll, such as a layout manager that is not a
				// LinearLayoutManager, are logged here instead of being thrown.
				Log.e("setHeaderTextAndscroll", e.getMessage());
			}
		}
	}

	public void setLetters(List<String> letters) {
		this.letters.clear();
		this.letters.addAll(letters);
		// Kept at least 1 so onDraw never divides by zero after an empty list is set.
		letterCount = Math.max(this.letters.size(), 1);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float sideBarWidth = this.getWidth() / 2;
		// The division is done in integers before conversion: a 500-pixel view with 27 letters
		// gets slots of 18, which leaves 14 pixels blank at the bottom.
		itemHeight = this.getHeight() / letterCount;
		for (int i = letters.size() - 1; i > -1; i--) {
			// Each letter's baseline sits at the bottom of its slot, so letter i is drawn at (i +
			// 1) slot heights.
			float y = itemHeight * (i + 1);
			canvas.drawText(letters.get(i), sideBarWidth, y, paint);
			Log.w("onDraw", letters.get(i) + " this.getHeight()=" + this.getHeight() + " y=" + y + " height=" + itemHeight + ", center=" + sideBarWidth);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (null == headerView) {
				// 查找HeaderView
				headerView = (TextView) ((View) getParent()).findViewById(R.id.fast_position_letter);
			}
			setHeaderTextAndscroll(event);
			headerView.setVisibility(View.VISIBLE);
			// The no_letter colour highlights the bar while it is pressed, and colour 0 clears it
			// on release or cancel.
			setBackgroundColor(getResources().getColor(R.color.no_letter));
			return true;

		case MotionEvent.ACTION_UP:
			headerView.setVisibility(View.INVISIBLE);
			setBackgroundColor(0);
			return true;

		case MotionEvent.ACTION_MOVE:
			setHeaderTextAndscroll(event);
			setBackgroundColor(getResources().getColor(R.color.no_letter));
			return true;

		case MotionEvent.ACTION_CANCEL:
			headerView.setVisibility(View.INVISIBLE);
			setBackgroundColor(0);
			return true;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Until this is set, presses only toggle the header's visibility and the background and never
	 * scroll.
	 */
	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}
}
