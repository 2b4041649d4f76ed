/*
 * A response with a DisCover list of entries, each holding a name, an icon, a link and an int
 * count.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class GetModListReturn extends APIReturn
{
	/**
	 * A non-static inner class, so creating an entry directly needs an enclosing GetModListReturn
	 * instance. Count reads as 0 if it is never set.
	 */
	public class DisCoverItem
	{
		private int Count;

		private String Icon;

		private String Link;

		private String Name;


		public int getCount()
		{
			return Count;
		}

		public String getIcon()
		{
			return Icon;
		}

		public String getLink()
		{
			return Link;
		}

		public String getName()
		{
			return Name;
		}

		public void setCount(int count)
		{
			this.Count = count;
		}

		public void setIcon(String icon)
		{
			this.Icon = icon;
		}

		public void setLink(String link)
		{
			this.Link = link;
		}

		public void setName(String name)
		{
			this.Name = name;
		}

	}

	private List<DisCoverItem> DisCover;


	public List<DisCoverItem> getDisCover()
	{
		return DisCover;
	}

	public void setDisCover(List<DisCoverItem> disCover)
	{
		this.DisCover = disCover;
	}

}
