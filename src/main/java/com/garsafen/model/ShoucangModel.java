/*
 * Plain holder for one saved favourite row: its row id, cpid, title and album image address, all
 * set and read through accessors.
 */
package com.garsafen.model;

/**
 * 收藏的菜谱 (a row of the msp table)
 */
public class ShoucangModel {
	private int id;
	private int cpid;
	private String title;
	/**
	 * A single address string, unlike XiangqingModel.Data, whose albums is an array.
	 */
	private String albums;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCpid() {
		return cpid;
	}

	public void setCpid(int cpid) {
		this.cpid = cpid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAlbums() {
		return albums;
	}

	public void setAlbums(String albums) {
		this.albums = albums;
	}
}
