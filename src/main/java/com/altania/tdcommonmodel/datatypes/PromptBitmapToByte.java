/*
 * Turns a bitmap into a column-major dot pattern: each pixel becomes one bit, each column is read
 * top to bottom, and each run of 8 rows in that column becomes one byte with the top pixel as the
 * high bit. getlineList builds one bit string per row, getLineString rebuilds a column from those
 * rows, fillVerticalCharDot splits each column into 8-bit groups, and getHzkDatas narrows the
 * groups to a byte array.
 */
package com.altania.tdcommonmodel.datatypes;

import android.graphics.Bitmap;

import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcommonmodel.utils.StringUtils;

import java.util.ArrayList;

public class PromptBitmapToByte {

	/**
	 * Returns null for a null image or when no groups were produced; otherwise it returns one byte
	 * per group in column order, which is ceil(height/8) bytes per column.
	 */
	public byte[] getHzkDatas(Bitmap image) {
		byte[] bytes = null;
		if(null == image){
			return null;
		}
		ArrayList<Integer> arrayList = fillVerticalCharDot(image);
		if(arrayList == null || arrayList.size() == 0) {
			return bytes;
		}
		bytes = new byte[arrayList.size()];
		for (int i = 0; i < arrayList.size(); i ++) {
			// The cast keeps the low 8 bits, so a group of "11111111" (255) becomes -1 as a signed
			// byte.
			bytes[i] = (byte) (int) arrayList.get(i);
		}
		return bytes;
	}

	public final ArrayList<Integer> fillVerticalCharDot(Bitmap image)
	{
		ArrayList<Integer> arrayList = new ArrayList<Integer>(16);
		if(image == null) {
			return arrayList;
		}
		int width = image.getWidth();
		int height = image.getHeight();

		ArrayList<String> lineList = getlineList(width, height, image);
		for (int j = 0; j < width; j ++) {
			// Example with height 10: fullGroups is 1 and restRows is 2, so column "1011001011"
			// yields "10110010" (178) and then the leftover "11".
			int fullGroups = height / 8;
			int restRows = height % 8;
			String lineString = getLineString(lineList, height, j);
			// A column shorter than 8 pixels is parsed whole, so its bits sit at the low end of
			// the byte rather than the top.
			if(fullGroups == 0) {
				arrayList.add(CommonUtil.parseIntByRadix(lineString, 2));
			} else {
				for (int i = 0; i < fullGroups; i ++) {
					arrayList.add(CommonUtil.parseIntByRadix(lineString.substring(i * 8, (i + 1) * 8), 2));
				}
				if(restRows != 0) {
					String	str = lineString.substring(fullGroups * 8);
					if(str.length() < 8){
						// Left-padding with zeros keeps the leftover rows in the low bits, so "11"
						// becomes "00000011", which is 3.
						str = "00000000".substring(str.length()) + str;
					}
					arrayList.add(CommonUtil.parseIntByRadix(str, 2));
				}
			}
		}
		return arrayList;
	}

	public final ArrayList<String> getlineList(int width, int height, Bitmap image) {
		ArrayList<String> lineList = new ArrayList<>(height);
		for (int i = 0; i < height; i ++) {
			StringBuilder stringBuilder = new StringBuilder(16);
			for (int j = 0; j < width; j ++) {
				// getPixel returns a packed ARGB int, so the mask keeps only the blue channel;
				// values above 127 give '1' and the rest give '0'.
				short grey = (short) (image.getPixel(j, i) & 0xff);
				if (grey <= 127) {
					stringBuilder.append("0");
				} else {
					stringBuilder.append("1");
				}
			}
			lineList.add(stringBuilder.toString());
		}
		return lineList;
	}

	public final String getLineString(ArrayList<String> lineList, int height, int x) {
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < height; j ++) {
			// Rows that are missing or shorter than x are skipped rather than padded, so the
			// column string can come out shorter than height.
			if(lineList != null && lineList.size() > j) {
				String str = lineList.get(j);
				if (StringUtils.isStrNotEmpty(str) && str.length() > x) {
					sb.append(str.charAt(x));
				}
			}
		}
		return sb.toString();
	}
}
