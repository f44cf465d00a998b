/*
 * Collects remote file search results for one device in a shared instance from Instant, so results
 * that arrive in several batches build up one list. SetSearchResult starts over on a first batch
 * and appends later ones, while GetSearchResult and GetSelectDevice read under the same lock.
 */
package com.example.jjhome.network.entity;

public class ReplayFileList {

    SearchResult m_searchResult=new SearchResult();
    public ReplayFileList()
    {
    }
    public static ReplayFileList m_fileList= new ReplayFileList();
    public static ReplayFileList Instant()
    {
        return    m_fileList;
    }
    // 保存远程文件搜索结果，nIfIndex<=0 时先清空旧结果
    public int SetSearchResult(String deviceId,short nIfIndex, short nFileCount, FileItem[] pFileItem)
    {

        synchronized(this)
        {
            // Besides clearing, a first batch also replaces the device id, and later batches keep
            // it; batches of 3 at index 0 then 2 at index 1 leave 5 items.
            if(nIfIndex<=0)
            {
                //清空列表
                m_searchResult.fileItem.clear();
                m_searchResult.strDeviceID =deviceId;
            }

            // Reads nFileCount entries, so pFileItem must hold at least that many; each new
            // FileItem shares the caller's DateTime objects and fileHandler array.
            for (int i=0; i<nFileCount; i++)
            {
                FileItem ftpFileItem=new FileItem();
                ftpFileItem.fileBeginTime=pFileItem[i].fileBeginTime;
                ftpFileItem.fileEndTime=pFileItem[i].fileEndTime;
                ftpFileItem.nFileSize=pFileItem[i].nFileSize;
                ftpFileItem.strFileName=pFileItem[i].strFileName;
                ftpFileItem.fileHandler=pFileItem[i].fileHandler;
                m_searchResult.fileItem.add(ftpFileItem);
            }

        }

        // The return value is 0 on every path.
        return 0;
    }

    public String GetSelectDevice()
    {
        synchronized(this)
        {
            if(m_searchResult.strDeviceID==null)
            {
                return null;
            }
            return new String(m_searchResult.strDeviceID);//复制
        }
    }

    public SearchResult GetSearchResult()
    {
        // The list is copied so callers can iterate outside the lock, but each copied item still
        // shares its DateTime objects and handle array with the stored one.
        SearchResult temp=new SearchResult();
        synchronized(this)
        {
            temp.strDeviceID = m_searchResult.strDeviceID;
            for(int i=0;i<m_searchResult.fileItem.size();i++)
            {
                FileItem pFileItem=m_searchResult.fileItem.get(i);
                FileItem ftpFileItem=new FileItem();
                ftpFileItem.fileBeginTime=pFileItem.fileBeginTime;
                ftpFileItem.fileEndTime=pFileItem.fileEndTime;
                ftpFileItem.nFileSize=pFileItem.nFileSize;
                ftpFileItem.strFileName=pFileItem.strFileName;
                ftpFileItem.fileHandler=pFileItem.fileHandler;
                temp.fileItem.add(ftpFileItem);
            }
            return temp;
        }
    }
}
