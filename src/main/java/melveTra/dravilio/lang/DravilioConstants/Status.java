/*
 * Status strings success, error and fail, held as instance fields.
 */
package melveTra.dravilio.lang.DravilioConstants;

/** 状态值*/
public class Status
{
  public final String Success = "success";
  public final String Error = "error";
  public final String Fail = "fail";
}
