/*
 * Adapts an UploadRequest.CompleteHandler to the stored callback: complete hands each
 * UploadResponse2 straight to callback.complete, and owner is kept but never read here.
 */
package unnamed;

class CompletionForwarder implements UploadRequest.CompleteHandler {
  final UploadClient owner;
  final com.qiniu.android.utils.k.b callback;
  
  CompletionForwarder(UploadClient owner, com.qiniu.android.utils.k.b callback)
  {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void complete(UploadResponse2 response)
  {
    callback.complete(response);
  }
  
}
