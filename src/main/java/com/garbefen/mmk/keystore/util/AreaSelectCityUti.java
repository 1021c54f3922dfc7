/*
 * Turns a city hierarchy cached as JSON in SPUtils into a flat list of AllCityData rows, saves it
 * through AllCityDaoImpl, then returns the provinces that AllCityDaoImpl.getProvinces() reads
 * back. getAllProvince drives the whole path: parse, flatten with the recursive ConvertTreeNode,
 * save, query. ConvertTreeNode appends to the instance field mListCitys, so that list must be
 * reset before each flatten.
 */
package com.garbefen.mmk.keystore.util;

import com.garbefen.mmk.keystore.bean.AllCityData;
import com.garbefen.mmk.keystore.bean.CityNode;
import com.garbefen.mmk.keystore.greendao.AllCityDaoImpl;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetCityResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AreaSelectCityUti {
	private List<AllCityData> mListCitys = null;
	private static AreaSelectCityUti instance;
	private List<AllCityData> listProvinces = null;

	/**
	 * Lazily creates the single shared instance. synchronized stops two threads from each creating
	 * one.
	 */
	public synchronized static AreaSelectCityUti getDialogInstance() {
		if (instance == null)
			instance = new AreaSelectCityUti();
		return instance;
	}

	public List<AllCityData> getAllProvince() {
		GetCityResult getCityResult = null;
		List<CityNode> data;

		String allCityData = SPUtils.getAllCityData();
		getCityResult = json2Bean(allCityData, GetCityResult.class);
		data = getCityResult.getData();

		// A fresh list per call keeps rows from an earlier call from being saved again.
		mListCitys = new ArrayList<AllCityData>();
		ConvertTreeNode(data);
		saveAllCityData(mListCitys);
		listProvinces = AllCityDaoImpl.getProvinces();
		return listProvinces;
	}

	public <T> T json2Bean(String json, Type clz) {
		return FastJsonTools.json2BeanObject(json, clz);
	}

	public String parseResponse(WiResponse responses) {
		String data = null;
		if (null != responses.getData()) {
			data = responses.getData().toString();
		}
		return data;
	}

	// Flattens the city tree into mListCitys, depth first
	private void ConvertTreeNode(List<CityNode> data) {
		// Each node is added before its children, so for province P with cities A and B followed
		// by province Q, the order is P, A, B, Q.
		for (CityNode node : data) {
			AllCityData addressData = new AllCityData();
			addressData.setId(node.getId());
			addressData.setPid(node.getPid());
			addressData.setName(node.getName());
			mListCitys.add(addressData);
			if (node.getChildren() != null) {
				ConvertTreeNode(node.getChildren());
			}
		}

	}

	public void saveAllCityData(List<AllCityData> allCityDatas) {
		AllCityDaoImpl.insertCitys(allCityDatas);
	}

}
