/*
 * Keeps the ordered rows a baby's feed list shows: a profile header at index 0 after resetHeader,
 * then info, notice and feed rows appended in call order, and an optional footer. Entries still
 * held by the local task cache become feed rows in cacheList and are merged among the server feeds
 * by timestamp. When a send succeeds, updateAfterSend swaps the matching row for one built from
 * the server reply and refreshes the header's counters. Call resetHeader first on a fresh load,
 * since it replaces the row list and several methods read index 0.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import android.content.Context;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn.BabyInfo;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn.Feed;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn.Notice;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.model.BabyInfoItem;
import com.obdeno.qbaobei.mvp.model.BabyProfileItem;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.model.NoticeItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 为宝宝的列表提供adapter需要的数据；<br>
 */
public class BabyFeedDataProvider extends ItemProvider {

	String tag = "BabyFeedDataProvider";

	/**
	 * Rows in display order, read by getCount and getItem; resetHeader swaps in a new list that
	 * holds only the header.
	 */
	private List<ListItem> items = new ArrayList<>();
	/**
	 * Last row taken out by removeItem and its index; the index is -1 until a removal happens.
	 */
	private ListItem removedItem;
	private int removedIndex = -1;

	// 本地数据队列；
	private List<FeedItem> cacheList = new ArrayList<>();

	/** 最后插入的本地数据在列表中的位置；**/
	private int insertPosition = -1;
	
	private Context context;

	public BabyFeedDataProvider(Context context) {
		this.items = new ArrayList<>();
		this.context = context;
	}

	/**
	 * Builds a new feed row from a cached entity. Address and title are copied only when not
	 * blank, and pictures only when the list is not empty. Each picture path fills all three size
	 * slots. The task key becomes the label, which updateAfterSend later matches. Deletion is
	 * allowed, and the row gets view type 772, the same type addFeeds gives server feeds.
	 */
	private FeedItem createFromEntity(ItemEntity ie) {
		FeedItem item = new FeedItem();
		if (ValidationUtils.isNotBlank(ie.getAddr())) {
			item.getFeed().getShare().setAddr(ie.getAddr());
		}
		if (ValidationUtils.isNotBlank(ie.getTitle())) {
			item.getFeed().getShare().setTitle(ie.getTitle());
		}
		if (ValidationUtils.isNotEmpty(ie.getPics())) {
			List<Pic> pcis = new ArrayList<Pic>();
			for (String path : ie.getPics()) {
				Pic pic = new Pic();
				pic.setSize150(path);
				pic.setSize300(path);
				pic.setSize800(path);
				pcis.add(pic);
			}
			item.getFeed().getShare().setPics(pcis);
		}
		item.setLabel(ie.getTaskKey());
		item.getFeed().getShare().setDate(ie.getDate());
		item.getFeed().getShare().setTime(ie.getTime());
		item.getFeed().getShare().setRelation(ie.getRelation());
		item.getFeed().getShare().setUserNick(ie.getUserNick());
		item.getFeed().getShare().setUserAvatar(ie.getUserAvatar());
		item.getFeed().getShare().setUserId(ie.getUserId());
		item.getFeed().getShare().setShareId(ie.getShareId());
		
		item.getFeed().getShare().setLunar(ie.getLunar());
		item.getFeed().getShare().setTimestamp(ie.getTimestamp());
		item.getFeed().getShare().setTimeKey(ie.getTimeKey());

		item.getFeed().getShare().setAllowDel(1);
		item.setViewType(772);
		return item;
	}

	/**
	 * Overlays an entity's title, pictures and task key on an existing server row and leaves its
	 * other fields as the server sent them; addFeeds uses it for shares that have a cached entity
	 * with the same share id.
	 */
	private FeedItem applyEntity(ItemEntity ie, FeedItem item) {
		if (ValidationUtils.isNotBlank(ie.getTitle())) {
			item.getFeed().getShare().setTitle(ie.getTitle());
		}
		if (ValidationUtils.isNotEmpty(ie.getPics())) {
			List<Pic> pcis = new ArrayList<Pic>();
			for (String path : ie.getPics()) {
				Pic pic = new Pic();
				pic.setSize150(path);
				pic.setSize300(path);
				pic.setSize800(path);
				pcis.add(pic);
			}
			item.getFeed().getShare().setPics(pcis);
		}
		item.setLabel(ie.getTaskKey());
		return item;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the index of the replaced row, or 0 when nothing was replaced. That happens when the
	 * reply is for another baby, when no share in a multi-share reply has this baby's id, or when
	 * the object is of neither reply type. A return of 0 is therefore not distinguishable from the
	 * header's index.
	 */
	public int updateAfterSend(Context context, Object object, String label,
			int babyid) {
		int index = 0;
		AddShareReturn addShareReturn = null;
		if (object instanceof AddShareReturn) {
			addShareReturn = (AddShareReturn) object;
			if(babyid!=addShareReturn.getBabyId()){
				return index;
			}
		} else if (object instanceof AddMultiShareReturn) {
			AddMultiShareReturn smsr = (AddMultiShareReturn) object;
			// Takes the first share in the multi-share reply whose baby id matches; any later
			// matches are ignored.
			for (AddShareReturn temp : smsr.getShares()) {
				if(babyid==temp.getBabyId()){
					addShareReturn = temp;
					break;
				}
			}
		}
		// 没有该宝宝的分享时不做更新；
		if (addShareReturn == null) {
			return index;
		}

		FeedItem item = new FeedItem();
		item.setViewType(772);
		item.setLabel(label);

		item.getFeed().setShare(toShare(addShareReturn));
		// items.get(0) throws on an empty list, so a header or other row must already be present.
		// Height and weight are written only when the reply has non-blank values.
		if (items.get(0) instanceof BabyProfileItem) {
			((BabyProfileItem) items.get(0)).getBabyInfo().setHappinessNum(
					addShareReturn.getHappinessNum());
			((BabyProfileItem) items.get(0)).getBabyInfo().setRank(
					addShareReturn.getRank());
			((BabyProfileItem) items.get(0)).setCount(addShareReturn
					.getFeedCount());
			if (ValidationUtils.isNotBlank(addShareReturn.getHeight())) {
				((BabyProfileItem) items.get(0)).getBabyInfo().setHeight(
						addShareReturn.getHeight());
			}
			if (ValidationUtils.isNotBlank(addShareReturn.getWeight())) {
				((BabyProfileItem) items.get(0)).getBabyInfo().setWeight(
						addShareReturn.getWeight());
			}
		}

		// Type 5 reports one analytics event and every other type reports the other.
		if (addShareReturn.getType() == 5) {
			MobclickAgent.onEvent(context, "Grow_Send_Succ");
		} else {
			MobclickAgent.onEvent(context, "Sendinfo_Send_Succ");
		}

		for (int i = 0; i < items.size(); i++) {
			ListItem temp = items.get(i);
			if (temp instanceof FeedItem) {
				Logger.logDebug(((FeedItem) temp).getLabel() + "==上传成功更新缓存--getTaskKey()=" + item.getLabel());
				// && binds tighter than ||, so a row matches either by a non-blank equal label or
				// by equal share id alone. Comments, likes, the like flag and the time key are
				// copied from the old row so the replacement keeps them. Only the first match is
				// replaced.
				if (ValidationUtils.isNotBlank(((FeedItem) temp).getLabel())
						&& ((FeedItem) temp).getLabel().equals(item.getLabel())
						|| ((FeedItem) temp).getFeed().getShare().getShareId() == item.getFeed().getShare().getShareId()) {
					item.getFeed().setComment(
							((FeedItem) temp).getFeed().getComment());
					item.getFeed()
							.setLike(((FeedItem) temp).getFeed().getLike());
					item.getFeed()
							.getShare()
							.setIsLike(
									((FeedItem) temp).getFeed().getShare()
											.getIsLike());
					item.getFeed()
							.getShare()
							.setTimeKey(
									((FeedItem) temp).getFeed().getShare()
									.getTimeKey());

					items.set(i, item);
					index = i;
					break;
				}
			}
		}

		// The time key compared here is the one copied from the matched row above, because toShare
		// does not set it; the cached copy is then swapped for the sent item.
		for (int i = 0; i < cacheList.size(); i++) {
			if (cacheList.get(i).getFeed().getShare().getTimeKey() == item.getFeed().getShare().getTimeKey()) {
				cacheList.set(i, item);
				break;
			}
		}

		return index;
	}

	/**
	 * The feed's share made from the share the server returned after posting.
	 */
	public static GetBabyFeedReturn.Share toShare(AddShareReturn addShareReturn) {
		GetBabyFeedReturn.Share share = new GetBabyFeedReturn.Share();
		share.setShareId(addShareReturn.getShareId());
		share.setUserId(addShareReturn.getUserId());
		share.setUserAvatar(addShareReturn.getUserAvatar());
		share.setUserNick(addShareReturn.getUserNick());
		share.setTitle(addShareReturn.getTitle());
		share.setBabyAge(addShareReturn.getBabyAge());
		share.setIsLike(addShareReturn.getIsLike());
		share.setTime(addShareReturn.getTime());
		share.setTimestamp(addShareReturn.getTimestamp());
		share.setAddr(addShareReturn.getAddr());
		share.setAllowDel(addShareReturn.getAllowDel());
		share.setAllowEdit(addShareReturn.getAllowEdit());
		share.setDate(addShareReturn.getDate());
		share.setLat(addShareReturn.getLat());
		share.setLng(addShareReturn.getLng());
		share.setPics(addShareReturn.getPics());
		share.setLunar(addShareReturn.getLunar());
		share.setRelation(addShareReturn.getRelation());
		share.setTags(addShareReturn.getTags());
		share.setFamilyGroup(addShareReturn.getSync());
		return share;
	}

	/**
	 * Uses the first entity with the given share id. It changes the row at position only if that
	 * row is a feed with the same share id. Unlike applyEntity, it writes the title even when
	 * blank. It always returns 0, and items.get throws when position is out of range.
	 */
	public int updateEntityAt(List<ItemEntity> itemEntities,
			int shareId, int position) {
		ItemEntity ie = null;
		for (ItemEntity entity : itemEntities) {
			if (entity.getShareId() == shareId) {
				ie = entity;
				break;
			}
		}
		ListItem temp = items.get(position);
		if (temp instanceof FeedItem) {
			FeedItem fi = (FeedItem) temp;
			if (fi.getFeed().getShare().getShareId() == shareId && ie != null) {
				fi.getFeed().getShare().setTitle(ie.getTitle());
				fi.setLabel(ie.getTaskKey());
				if (ValidationUtils.isNotEmpty(ie.getPics())) {
					List<Pic> pcis = new ArrayList<Pic>();
					for (String path : ie.getPics()) {
						Pic pic = new Pic();
						pic.setSize150(path);
						pic.setSize300(path);
						pic.setSize800(path);
						pcis.add(pic);
					}
					fi.getFeed().getShare().setPics(pcis);
				}
				items.set(position, fi);
			}
		}
		return 0;
	}

	@Override
	public ListItem getItem(int index) {
		// Rejects negative or too-large indexes with an exception that names the bad index.
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException("index = " + index);
		}
		return items.get(index);
	}

	/**
	 * count becomes the row's column count.
	 */
	public void addBabyInfo(int count, BabyInfo babyInfo) {
		BabyInfoItem item = new BabyInfoItem();
		item.setViewType(770);
		item.setColumns(count);
		item.setBabyInfo(babyInfo);
		items.add(item);
	}

	/**
	 * Cached entities are loaded once per call from the task manager. Every entity whose share id
	 * matches a feed is applied in order, so when several match, the last one's title and label
	 * win.
	 */
	public void addFeeds(Context context, List<Feed> feeds) {
		List<ItemEntity> list = TaskManager.getInstance(context).getBabysFeed();

		for (int i = 0; i < feeds.size(); i++) {
			Feed feed = feeds.get(i);
			FeedItem item = new FeedItem();
			item.setViewType(772);
			item.setFeed(feed);
			// Disables only the first feed of a batch, and only while the list holds three rows or
			// fewer. For example, after resetHeader, addBabyInfo and addNotice the size is 3, so
			// that feed is disabled; on later pages the size is larger and every feed is enabled.
			if (i == 0 && items.size() <= 3) {
				item.setEnabled(false);
			} else {
				item.setEnabled(true);
			}
			for (ItemEntity entity : list) {
				if (entity.getShareId() == feed.getShare().getShareId()) {
					item = applyEntity(entity, item);
				}
			}

			items.add(item);
		}
	}

	public void addNotice(Notice notice) {
		// A notice with a zero or negative count adds no row.
		if (notice.getCount() > 0) {
			NoticeItem item = new NoticeItem();
			item.setViewType(771);
			item.setNotice(notice);
			items.add(item);
		}
	}

	/**
	 * Drops every existing row and starts a new list whose only row is the profile header, view
	 * type 768, carrying the feed count.
	 */
	public void resetHeader(GetBabyFeedReturn gbfr) {
		items = new ArrayList<>();
		BabyProfileItem item = new BabyProfileItem();
		item.setBabyInfo(gbfr.getBabyInfo());
		item.setViewType(768);
		item.setCount(gbfr.getFeedCount());
		items.add(item);
	}

	/**
	 * 合并本地数据；<br>
	 * 
	 * @param addAtFirst
	 *            是否记录插入位置；
	 * @param clear
	 *            是否先清除原来的本地数据；
	 */
	public void mergeEntities(List<ItemEntity> itemEntities, int babyId,
			boolean addAtFirst, boolean clear) {
		// Without clear, entities already in cacheList from an earlier merge stay and are only
		// deduplicated by time key below.
		if (clear) {
			cacheList.clear();
		}
		Logger.logInfo("baby cacheDatas size = " + cacheList.size());
		Logger.logInfo("baby itemEntities size = " + itemEntities.size());

		// cacheList中数据倒序排序；
		for (int i = itemEntities.size() - 1; i >= 0; i--) {
			ItemEntity entity = itemEntities.get(i);
			boolean flag = false;
			// Skips null entities, those of other babies, and those whose time key is already
			// cached.
			if (entity != null && entity.getBabyid() == babyId) {
				for (int j = 0; j < cacheList.size(); j++) {
					if (cacheList.get(j).getFeed().getShare().getTimeKey() == entity.getTimeKey()) {
						flag = true;
						break;
					}
				}
				if (!flag) {
					cacheList.add(createFromEntity(entity));
				}
			}
		}

		Logger.logInfo("baby cacheDatas 1 size = " + cacheList.size());
		Logger.logInfo("baby mDatas  size = "
				+ items.size());

		// 防止缓存和列表数据重复；
		for (FeedItem feedItem : cacheList) {
			// A row is removed when its share id equals the cached one's, or when both have the
			// same positive time key. Expanded rows with a positive share id are kept. i-- makes
			// the loop revisit the index that the next row moved into.
			for (int i = 0; i < items.size(); i++) {
				ListItem item = items.get(i);
				if (item instanceof FeedItem) {

					if (((FeedItem) item).isExpanded()) {
						Logger.logInfo("baby  when clear aleady insert true position");
						if (((FeedItem) item).getFeed().getShare()
								.getShareId() > 0) {
							continue;
						}
					}
					GetBabyFeedReturn.Share share = ((FeedItem) item)
							.getFeed().getShare();
					GetBabyFeedReturn.Share share2 = feedItem.getFeed()
							.getShare();
					if (share.getShareId() == share2.getShareId() || (share.getTimeKey() > 0 && share.getTimeKey() == share2.getTimeKey())) {
						Logger.logInfo("baby  when clear mDatas remove");
						items.remove(i);
						i--;
					}
				}
			}
		}

		Logger.logInfo("baby mDatas 1 size = "
				+ items.size());

		// Each cached item goes before the first feed row whose timestamp is not newer than its
		// own. For example, with feed timestamps 300, 200 and 100, a cached 250 is inserted just
		// before 200; a cached 50 finds no such row and is appended.
		for (int i = 0; i < cacheList.size(); i++) {
			FeedItem fi = cacheList.get(i);
			// countFeeds is recomputed per item, so once the first cached item has been appended
			// to a feedless list, the items after it are placed by timestamp.
			if (countFeeds() != 0) {
				boolean flag = false;
				for (int j = 0; j < items.size(); j++) {
					ListItem listItem = items.get(j);
					if (listItem instanceof FeedItem) {

						// Items that already have a server share id are also marked checked, which
						// makes the final loop drop them from cacheList.
						if (fi.getFeed().getShare().getShareId() > 0) {
							if (fi.getFeed().getShare().getTimestamp() >= ((FeedItem) listItem)
									.getFeed().getShare().getTimestamp()) {
								flag = true;
								fi.setExpanded(true);
								fi.setChecked(true);
								// 只更新第一个插入上传位置；
								if (addAtFirst
										&& i == cacheList.size() - 1) {
									insertPosition = j;
								}
								Logger.logInfo("baby  mData add 1 " + fi.getLabel());
								items.add(j, fi);
								break;
							}

						} else {
							if (fi.getFeed().getShare().getTimestamp() >= ((FeedItem) listItem)
									.getFeed().getShare().getTimestamp()) {
								flag = true;
								fi.setExpanded(true);
								Logger.logInfo("baby  mData add  2 " + fi.getLabel());
								items.add(j, fi);
								if (addAtFirst
										&& i == cacheList.size() - 1) {
									insertPosition = j;
								}
								break;
							}
						}
					}
				}

				if (!flag) {
					if (addAtFirst
							&& i == cacheList.size() - 1) {
						// Taken before the append, so it is the index the appended row ends up at.
						insertPosition = items.size();
					}
					Logger.logInfo("baby  mData add 3 " + fi.getLabel());
					items.add(fi);
				}

			} else {
				Logger.logInfo("baby  mData add when empty " + fi.getLabel());
				if (fi.getFeed().getShare().getShareId() > 0) {
					fi.setExpanded(true);
					fi.setChecked(true);
				}
				items.add(fi);
			}
		}

		// Removes checked items so that already-sent rows are not merged again; unsent ones remain
		// and are re-placed on the next merge.
		Iterator<FeedItem> it = cacheList.iterator();
		while (it.hasNext()) {
			if (it.next().isChecked()) {
				it.remove();
			}
		}
	}
	
	public void removeFooter() {
		for (int i = 0; i < items.size(); i++) {
			ListItem item = items.get(i);
			// Every row of the footer type addFooter sets is removed, and i-- keeps the next row
			// from being skipped.
			if (item.getViewType() == 773) {
				items.remove(item);
				i--;
			}
		}
	}

	@Override
	public void removeItem(int index) {
		// List.remove throws for an invalid index, in which case neither field changes.
		removedItem = items.remove(index);
		removedIndex = index;
	}

	public void addFooter(GetBabyFeedReturn gbfr) {
		// Builds the footer as a profile-style row with view type 773, the type removeFooter
		// removes.
		BabyProfileItem item = new BabyProfileItem();
		item.setBabyInfo(gbfr.getBabyInfo());
		item.setViewType(773);
		items.add(item);
	}

	public void refreshEntities(List<ItemEntity> itemEntities, int babyId,
			boolean addAtFirst, boolean clear) {
		mergeEntities(itemEntities, babyId, addAtFirst, clear);
	}

	public int getInsertPosition() {
		// Holds -1 until a merge with addAtFirst records a position, and again after
		// resetInsertPosition.
		return insertPosition;
	}

	public void setHappinessNum2(int happinessNum) {
		// Like updateAfterSend, it needs at least one row and changes only a header at index 0.
		if (items.get(0) instanceof BabyProfileItem) {
			((BabyProfileItem) items.get(0)).getBabyInfo().setHappinessNum(
					happinessNum);
		}
	}

	public void resetInsertPosition() {
		insertPosition = -1;
	}

	/**
	 * Counts all feed rows, including merged cached ones; it walks the whole list on each call.
	 */
	public int countFeeds() {
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			ListItem li = items.get(i);
			if (li instanceof FeedItem) {
				count++;
			}
		}
		return count;
	}

}
