/*
 * Holds one detected face's bound and raw rectangles, landmark points and confidence score; the
 * constructor creates only the two rectangles, so both point arrays start null.
 */
package com.zaltavan.aibanjinsheng.util.facecheck;

import android.graphics.Point;
import android.graphics.Rect;

public class FaceRect
{
    public Rect raw_bound;
	public Rect bound;
	public Point[] point;
	public Point[] raw_point;
	public float score; //人脸置信度
	
	public FaceRect()
	{
		bound = new Rect();
		raw_bound = new Rect();
	}
	
	public String toString()
	{
		return bound.toString();
	}
}
