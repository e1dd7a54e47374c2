// Bus library stand-in.
package ru.p5277.cip.bus5277;

import ru.p5277.cip.bus5277.enums.*;

public class Bus5277Packet {
  private EFunc func;
  private int addr;
  private EResp resp;
  private BodyRaw body;

  public Bus5277Packet(final EFunc l_func, final int l_addr) {
    this(l_func, l_addr, new BodyRaw(new byte[0], 0, 0));
  }

  public Bus5277Packet(final EFunc l_func, final int l_addr, final BodyRaw l_body) {
    func = l_func;
    addr = l_addr;
    body = l_body;
  }

  public Bus5277Packet(final EResp l_resp, final BodyRaw l_body) {
    resp = l_resp;
    body = l_body;
  }

  public EFunc get_func() {
    return func;
  }

  public int get_addr() {
    return addr;
  }

  public EResp get_resp() {
    return resp;
  }

  public BodyRaw get_body() {
    return body;
  }
}
