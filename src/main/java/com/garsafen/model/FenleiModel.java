/*
 * Holds the parsed category response: a list of parent entries, each with its parentId and its
 * child entries, every child having an id and a name.
 */
package com.garsafen.model;

import java.util.ArrayList;

/**
 * 分类接口 (cook/category) 返回的数据
 */
public class FenleiModel {
	private ArrayList<Result> result;

	public ArrayList<Result> getResult() {
		return result;
	}

	/** 父分类 */
	public static class Result {
		private int parentId;
		/**
		 * Children stay in response order, and FenleiAdapter shows them in that order.
		 */
		private ArrayList<List> list;

		public int getParentId() {
			return parentId;
		}

		public ArrayList<List> getList() {
			return list;
		}
	}

	/** 子分类 */
	public static class List {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
