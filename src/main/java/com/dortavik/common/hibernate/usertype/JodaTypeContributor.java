package com.dortavik.common.hibernate.usertype;

import com.dortavik.driver.common.enums.DriverAssetTypeEnumeration;

import java.util.Properties;

import org.hibernate.boot.model.TypeContributions;
import org.hibernate.boot.model.TypeContributor;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.type.EnumType;
import org.jadira.usertype.dateandtime.joda.PersistentDateTime;

/**
 * Registers, by Java class, the types that native-query parameters need: a Joda DateTime binds as
 * a timestamp and a DriverAssetTypeEnumeration as its name. Without it both bind as serialized
 * bytes. Listed in META-INF/services/org.hibernate.boot.model.TypeContributor.
 */
public class JodaTypeContributor implements TypeContributor {

  @Override
  public void contribute(TypeContributions typeContributions, ServiceRegistry serviceRegistry) {
    typeContributions.contributeType(new PersistentDateTime(), new String[] {"org.joda.time.DateTime"});
    Properties enumParameters = new Properties();
    enumParameters.setProperty(EnumType.ENUM, DriverAssetTypeEnumeration.class.getName());
    enumParameters.setProperty(EnumType.NAMED, "true");
    EnumType assetType = new EnumType();
    assetType.setParameterValues(enumParameters);
    typeContributions.contributeType(assetType, new String[] {DriverAssetTypeEnumeration.class.getName()});
  }
}
