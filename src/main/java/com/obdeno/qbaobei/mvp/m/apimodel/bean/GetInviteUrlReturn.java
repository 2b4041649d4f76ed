/*
 * A response holding three strings, Title, Content and Url, which together describe an invite
 * link. Each getter returns the stored value unchanged.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetInviteUrlReturn extends APIReturn
{
	private String Content;
	private String Title;
	private String Url;


	public String getContent()
	{
		return Content;
	}

	public String getTitle()
	{
		return Title;
	}

	public String getUrl()
	{
		return Url;
	}

	public void setContent(String content)
	{
		this.Content = content;
	}

	public void setTitle(String title)
	{
		this.Title = title;
	}

	public void setUrl(String url)
	{
		this.Url = url;
	}

}
