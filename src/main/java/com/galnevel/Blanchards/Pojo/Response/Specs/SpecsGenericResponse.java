package com.galnevel.Blanchards.Pojo.Response.Specs;

/** Any other reply of the Specs service; SplashActivity only parses it. */
public class SpecsGenericResponse {
}
