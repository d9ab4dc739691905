/*
 * For page num of a list shown 21 items per page, works out which inventory slots hold items and
 * how many rows the inventory needs. The name and text pages read both values after construction.
 */
package com.dalvara.nick.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicPage {

	
	private int num;
	private List<Integer> open;
	private int rows;
	
	public DynamicPage(int num, int size) {
		this.open = new ArrayList<>();
		this.rows = 3;
		this.num = num;
		int skip = 21*num;
		int pageItems = size - skip > 21 ? 21 : size - skip;
		List<Integer> sides = Arrays.asList(17,18,26,27,35);
		int rowIndex = 0;
		placement:
		for(int i = 10; i <= 34; i++){
			if(!sides.contains(i)){
				if(i == 10 || i == 19 || i == 28){
					rowIndex++;
					// Example: size 10 on page 0 fills 10-16. Row two then has 3 items, so layout
					// 3,4,5 plus 18 gives 21-23, and rows becomes 5.
					int rowItems = pageItems - (rowIndex-1)*7 < 7 ? pageItems - (rowIndex-1)*7 : 7;
					if(rowItems < 7 && rowItems > 0){
						for(int pos : getPageLayout(pageItems % 7))
							open.add(pos + (9 * rowIndex));
						break placement;
					}
					if(rowItems <= 0){
						rowIndex--;
						break placement;
					}
				}
				open.add(i);
			}
		}
		// rows is 3 plus the filled item rows. An empty page, or one past the end of the list,
		// keeps rowIndex 0, so it has 3 rows and no open slots.
		rows += rowIndex;
	}
	
	/**
	 * Gives column offsets that centre a partial row in the seven inner columns. Even counts leave
	 * column 4 empty, and 0 or over 6 gives none.
	 */
	public static List<Integer> getPageLayout(int remainder){
		switch(remainder){
		case 1:	return Arrays.asList(4);
		case 2:	return Arrays.asList(3,5);
		case 3:	return Arrays.asList(3,4,5);
		case 4:	return Arrays.asList(2,3,5,6);
		case 5:	return Arrays.asList(2,3,4,5,6);
		case 6:	return Arrays.asList(1,2,3,5,6,7);
		default:	return Arrays.asList();
		}
	}
	
	
	public int getPageNumber() {
		return this.num;
	}
	
	public List<Integer> getOpenSlots() {
		return this.open;
	}
	
	public int getRows() {
		return this.rows;
	}
	
	
}
