/*
 * Saves a downloaded region list into RegionRepository on its own thread, then records the save in
 * the file cache.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.mvp.model.region.RegionRepository;

import java.util.List;

class RegionSaveThread extends Thread {

	final AllRegionsCallback callback;
	final List regions;

	RegionSaveThread(AllRegionsCallback callback, List regions) {
		this.callback = callback;
		this.regions = regions;
	}

	@Override
	public void run() {
		// The flag is written after the save, so UserPresenter.getAllRegions sees it only once the
		// regions are stored.
		RegionRepository.getInstance().saveAllRegions(regions);
		// Flag stays valid for seven days
		FileCacheStore.get(QbaobeiApp.getInstance()).put("GET_DATAB", "true", 7 * 24 * 60 * 60);
	}
}
