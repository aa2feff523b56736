package com.garnorio.ccpay.bean;

import android.widget.ImageView;

/**--------------
 * 用以存放本地视频的数据
 * 
 */
public class VideoBean {

	// 视频文件路径
	public String filePath;
	// 文件大小
	public long size;
	// 封面文件名
	public String coverFileName;
	// 显示封面的控件
	public ImageView coverView;
	// 列表中的位置
	public int position;
}
