/*
 * Holds the parsed recipe response: result wraps a list of Data entries, each with id, title,
 * tags, imtro, ingredients, burden, album addresses and a list of Steps. Each step has an image
 * address and its text.
 */
package com.garsafen.model;

import java.util.ArrayList;

/**
 * 菜谱接口 (cook/index, cook/query, cook/queryid) 返回的数据
 */
public class XiangqingModel {
	private Result result;

	public Result getResult() {
		return result;
	}

	public static class Result {
		private ArrayList<Data> data;

		public ArrayList<Data> getData() {
			return data;
		}
	}

	/** 菜谱 */
	public static class Data {
		private int id;
		private String title;
		private String tags;
		private String imtro;
		private String ingredients;
		private String burden;
		/**
		 * XiangqingAdapter reads element 0, so each entry it shows needs at least one album.
		 */
		private String[] albums;
		/**
		 * ZuofaAdapter treats a null steps list as having no rows.
		 */
		private ArrayList<Steps> steps;

		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getTags() {
			return tags;
		}

		public String getImtro() {
			return imtro;
		}

		public String getIngredients() {
			return ingredients;
		}

		public String getBurden() {
			return burden;
		}

		public String[] getAlbums() {
			return albums;
		}

		public ArrayList<Steps> getSteps() {
			return steps;
		}
	}

	/** 做法步骤 */
	public static class Steps {
		private String img;
		private String step;

		public String getImg() {
			return img;
		}

		public String getStep() {
			return step;
		}
	}
}
