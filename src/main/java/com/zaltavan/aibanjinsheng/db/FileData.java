/*
 * Holds the description of one attached file: its id, type code, width, height and length (kept as
 * strings), cover image, size and local path. The type is one of the string codes TYPE_IMAGE to
 * TYPE_ADD. Setting the path through setFile_url also fills in the type and size from FileUtil, so
 * calling it after setFile_type or setFile_size overwrites those values.
 */
package com.zaltavan.aibanjinsheng.db;

import com.zaltavan.aibanjinsheng.util.FileUtil;

public class FileData {
	public final transient static String TYPE_IMAGE="1"; //图片
	public final transient static String TYPE_RECORD="2"; //音频
	public final transient static String TYPE_VIDEO="3"; //视频
	public final transient static String TYPE_ADD="4"; //文件类型
	private String c_img;
	private String file_uuid;// 文件id
	private String file_type;
	private String file_width;
	private String file_height;
	private String file_length;
	/**
	 * Marked transient so Java serialization, and serializers that honour the modifier, leave the
	 * local path out; only the type and size derived from it are kept.
	 */
	private transient String  file_url;
	/**
	 * Stays 0 until it is set directly or through setFile_url.
	 */
	private long file_size;

	public FileData() {
	}
	public String getC_img() {
		return c_img;
	}
	public void setC_img(String c_img) {
		this.c_img = c_img;
	}
	public String getFile_uuid() {
		return file_uuid;
	}
	public void setFile_uuid(String file_uuid) {
		this.file_uuid = file_uuid;
	}
	public String getFile_type() {
		return file_type;
	}
	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}
	
	public String getFile_width() {
		return file_width;
	}
	public void setFile_width(String file_width) {
		this.file_width = file_width;
	}
	public String getFile_height() {
		return file_height;
	}
	public void setFile_height(String file_height) {
		this.file_height = file_height;
	}
	public String getFile_length() {
		return file_length;
	}
	public void setFile_length(String file_length) {
		this.file_length = file_length;
	}
	public String getFile_url() {
		return file_url;
	}
	// 设置路径时同时更新文件类型与大小
	public void setFile_url(String file_url) {
		this.file_url = file_url;
		this.setFile_type(FileUtil.getFileType(file_url));
		this.setFile_size(FileUtil.getFileSize(file_url));


	}

	public long getFile_size() {
		return file_size;
	}

	public void setFile_size(long file_size) {
		this.file_size = file_size;
	}

}
