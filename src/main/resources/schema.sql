-- Tables of the entities; run by Spring Boot at start. Types follow what the native queries bind:
-- driver ids are INT (read into Integer), User.id is BIGINT (read into BigInteger), dates are DATETIME
-- without fractions so that unix_timestamp(x)*1000 is an integer.
CREATE TABLE IF NOT EXISTS action_type (
  id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  action_group varchar(255),
  description varchar(255),
  name varchar(255),
  permission_type_id bigint,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS asset_allocation_log (
  id bigint not null auto_increment,
  created_date bigint not null,
  last_updated_date bigint not null,
  asset_id bigint,
  asset_type varchar(255),
  user_id bigint,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS common_parameter (
  id varchar(255) not null,
  name varchar(255),
  primary key (id)
);
CREATE TABLE IF NOT EXISTS de_assessment_plan (
  de_assessment_plan_id integer not null auto_increment,
  assessment_type varchar(255),
  isActive bit,
  name varchar(255),
  primary key (de_assessment_plan_id)
);
CREATE TABLE IF NOT EXISTS de_assessment_score (
  de_assessment_score_id integer not null auto_increment,
  de_assessment_plan_id integer,
  fit varchar(255),
  `from` float,
  `to` float,
  primary key (de_assessment_score_id)
);
CREATE TABLE IF NOT EXISTS de_criteria (
  de_criteria_id integer not null auto_increment,
  calculation_type varchar(255),
  de_assessment_plan_id integer,
  name varchar(255),
  weight float,
  primary key (de_criteria_id)
);
CREATE TABLE IF NOT EXISTS de_criteria_tiers (
  de_criteria_tiers_id integer not null auto_increment,
  `from` float,
  `to` float,
  `weight` float,
  de_criteria_id integer,
  primary key (de_criteria_tiers_id)
);
CREATE TABLE IF NOT EXISTS device_info (
  id bigint not null auto_increment,
  created_date bigint not null,
  last_updated_date bigint not null,
  is_working bit,
  user_id bigint,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS document_type (
  document_type_id bigint not null auto_increment,
  document_type_name varchar(255),
  document_type_category varchar(255),
  required_for_onboarding bit,
  submit_application_form bit,
  primary key (document_type_id)
);
CREATE TABLE IF NOT EXISTS driver (
  driver_id integer not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  pmjby_number varchar(255),
  bank_account_number varchar(255),
  company_type varchar(255),
  current_status varchar(255),
  current_status_date datetime,
  date_of_birth datetime,
  doj datetime,
  driving_experience_type varchar(255),
  father_name varchar(255),
  fit varchar(255),
  full_name varchar(255),
  generated_pilot_id varchar(255),
  home_visit bit,
  medical_certificate bit,
  monthly_income_category varchar(255),
  police_verification bit,
  pre_joining_training_completed bit,
  route varchar(255),
  score Decimal(5,2) default '0.00',
  truck_driving_experience float,
  years_in_company float,
  education_level_id bigint,
  licence_type_id bigint,
  marital_status_id bigint,
  vehicle_type_id bigint,
  primary key (driver_id)
);
CREATE TABLE IF NOT EXISTS driver_address (
  driver_address_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  driver_id integer,
  primary key (driver_address_id)
);
CREATE TABLE IF NOT EXISTS driver_asset (
  id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  asset_status varchar(255),
  asset_type varchar(255),
  pilot_id integer,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS driver_document (
  driver_document_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  application_form bit,
  comment varchar(255),
  document_category varchar(255),
  document_number varchar(255),
  document_secondary_number varchar(255),
  document_type varchar(255),
  document_url varchar(255),
  driver_id integer,
  expiry_date datetime,
  insurance_id bigint,
  issue_date datetime,
  issued_place varchar(255),
  uploaded_by varchar(255),
  uploaded_date datetime,
  uploaded_doc_verified bit,
  verified_by varchar(255),
  verified_by_authority bit,
  verified_date datetime,
  primary key (driver_document_id)
);
CREATE TABLE IF NOT EXISTS driver_exit (
  driver_exit_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  comment varchar(255),
  driver_id integer,
  last_working_day datetime,
  reason varchar(255),
  exit_status varchar(255),
  hub_id integer,
  primary key (driver_exit_id)
);
CREATE TABLE IF NOT EXISTS driver_family_kid (
  driver_family_kid_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  boy_count integer,
  boy_count_school integer,
  driver_id integer,
  girl_count integer,
  girl_count_school integer,
  primary key (driver_family_kid_id)
);
CREATE TABLE IF NOT EXISTS driver_feedback (
  driver_feedback_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  adhar_card_status bit,
  bank_account_status bit,
  driver_id integer,
  driving_experience integer,
  driving_knowledge integer,
  driving_licence_status bit,
  english_read_write bit,
  hindi_read_write bit,
  interviewed bit,
  interviewed_by varchar(255),
  overall_behaviour integer,
  pan_card_status bit,
  responsible integer,
  selected bit,
  stage varchar(255),
  primary key (driver_feedback_id)
);
CREATE TABLE IF NOT EXISTS driver_hub (
  driver_hub_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  driver_id integer,
  effective_date datetime,
  end_date datetime,
  hub_id integer,
  primary key (driver_hub_id)
);
CREATE TABLE IF NOT EXISTS driver_insurance (
  insurance_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  claim_type varchar(255),
  current_status_date datetime,
  description varchar(255),
  driver_id integer,
  hub_id integer,
  status varchar(255),
  primary key (insurance_id)
);
CREATE TABLE IF NOT EXISTS driver_insurance_status (
  insurance_status_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  status varchar(255),
  status_date datetime,
  insurance_id bigint,
  primary key (insurance_status_id)
);
CREATE TABLE IF NOT EXISTS driver_language (
  driver_language_id bigint not null auto_increment,
  driver_id integer,
  `read` bit,
  `write` bit,
  language_id integer,
  primary key (driver_language_id)
);
CREATE TABLE IF NOT EXISTS driver_number (
  driver_number_id bigint not null auto_increment,
  associated_id bigint,
  driver_number_type varchar(255),
  last_number_used integer,
  primary key (driver_number_id)
);
CREATE TABLE IF NOT EXISTS driver_pending_alerts (
  id bigint not null auto_increment,
  created_date bigint not null,
  last_updated_date bigint not null,
  delete_date bigint,
  is_active tinyint(1) NOT NULL DEFAULT 1,
  document_expire_date bigint,
  pilot_id bigint,
  type varchar(255),
  primary key (id)
);
CREATE TABLE IF NOT EXISTS driver_phone (
  driver_phone_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  driver_id integer,
  phone_number varchar(255),
  primary key (driver_phone_id)
);
CREATE TABLE IF NOT EXISTS driver_policy_document (
  driver_policy_document_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  document_type varchar(255),
  document_url varchar(255),
  language varchar(255),
  primary key (driver_policy_document_id)
);
CREATE TABLE IF NOT EXISTS driver_reference (
  driver_reference_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  driver_id integer,
  primary key (driver_reference_id)
);
CREATE TABLE IF NOT EXISTS driver_status (
  driver_status_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  driver_id integer,
  status varchar(255),
  previous_date_of_joining datetime,
  previous_pilot_code varchar(255),
  status_date datetime,
  user_id integer,
  primary key (driver_status_id)
);
CREATE TABLE IF NOT EXISTS driver_training (
  driver_training_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  attended bit,
  driver_id integer,
  training_id bigint,
  primary key (driver_training_id)
);
CREATE TABLE IF NOT EXISTS education_level (
  education_level_id bigint not null auto_increment,
  primary key (education_level_id)
);
CREATE TABLE IF NOT EXISTS Hub (
  id integer not null auto_increment,
  city varchar(255),
  hub_code varchar(255),
  primary key (id)
);
CREATE TABLE IF NOT EXISTS language (
  language_id integer not null auto_increment,
  name varchar(255),
  primary key (language_id)
);
CREATE TABLE IF NOT EXISTS licence_type (
  licence_type_id bigint not null auto_increment,
  type varchar(255),
  primary key (licence_type_id)
);
CREATE TABLE IF NOT EXISTS marital_status (
  marital_status_id bigint not null auto_increment,
  primary key (marital_status_id)
);
CREATE TABLE IF NOT EXISTS notification_type (
  id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  action_group varchar(255),
  description varchar(255),
  name varchar(255),
  type varchar(255),
  permission_type_id bigint,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS payout (
  id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  deductions_penalties double precision,
  deductions_toolkit double precision,
  deductions_uniform double precision,
  earnings_fixed double precision,
  earnings_incentives double precision,
  earnings_uniform_allowance double precision,
  generated_pilot_id varchar(255),
  pilot_id integer,
  register_month integer,
  register_year integer,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS performance_report_card (
  performance_report_card_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  month integer,
  pilot_id integer,
  review_status integer,
  year integer,
  primary key (performance_report_card_id)
);
CREATE TABLE IF NOT EXISTS permission (
  permission_id bigint not null auto_increment,
  permitted bit,
  permission_type_id bigint,
  role_id integer,
  primary key (permission_id)
);
CREATE TABLE IF NOT EXISTS permission_type (
  permission_type_id bigint not null auto_increment,
  permission_name varchar(255),
  primary key (permission_type_id)
);
CREATE TABLE IF NOT EXISTS pilot_state (
  id integer not null auto_increment,
  current_hub varchar(255),
  pilot_status varchar(255),
  parent_hub varchar(255),
  pilot_id integer,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS pilot_unavailability (
  pilot_unavailability_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  end_date datetime,
  start_date datetime,
  driver_id integer,
  primary key (pilot_unavailability_id)
);
CREATE TABLE IF NOT EXISTS piloterp_property (
  id bigint not null auto_increment,
  created_date bigint not null,
  last_updated_date bigint not null,
  is_active bit,
  spring_profile varchar(255),
  variable_name varchar(255),
  variable_value varchar(255),
  primary key (id)
);
CREATE TABLE IF NOT EXISTS Role (
  id integer not null auto_increment,
  role_name varchar(255),
  primary key (id)
);
CREATE TABLE IF NOT EXISTS sim_info (
  id bigint not null auto_increment,
  created_date bigint not null,
  last_updated_date bigint not null,
  is_working bit,
  sim_msn varchar(255),
  sim_operator varchar(255),
  sim_phone_number varchar(255),
  user_id bigint,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS state (
  state_id integer not null auto_increment,
  name varchar(255),
  primary key (state_id)
);
CREATE TABLE IF NOT EXISTS training (
  training_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  recurring bit,
  recurring_training_id bigint,
  start_date datetime,
  training_name varchar(255),
  hub_id integer,
  trainer_id integer,
  training_type_id bigint,
  primary key (training_id)
);
CREATE TABLE IF NOT EXISTS training_recur_pattern (
  training_recur_pattern_id bigint not null auto_increment,
  archived bit,
  created_date datetime,
  updated_by varchar(255),
  last_updated_date datetime,
  recur_interval integer,
  recur_unit varchar(255),
  training_id bigint,
  primary key (training_recur_pattern_id)
);
CREATE TABLE IF NOT EXISTS training_type (
  training_type_id bigint not null auto_increment,
  training_type_name varchar(255),
  primary key (training_type_id)
);
CREATE TABLE IF NOT EXISTS tyre_count (
  tyre_count_id bigint not null auto_increment,
  primary key (tyre_count_id)
);
CREATE TABLE IF NOT EXISTS User (
  id bigint not null auto_increment,
  access_hubs varchar(255),
  client_code varchar(255),
  contact_no bigint,
  designation varchar(255),
  education_qual varchar(255),
  email varchar(255),
  emp_code varchar(255),
  first_name varchar(255),
  current_location varchar(255),
  is_active bit,
  last_updated_on datetime,
  last_name varchar(255),
  login_status bit,
  marital_status tinyint,
  password varchar(255),
  trainer_status bit,
  updated_by varchar(255),
  user_name varchar(255),
  role integer,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS user_activation (
  user_activation_id bigint not null auto_increment,
  activation_code varchar(255),
  expiry_date datetime,
  sent_date datetime,
  user_id integer,
  primary key (user_activation_id)
);
CREATE TABLE IF NOT EXISTS user_role (
  user_role_id bigint not null auto_increment,
  user_id integer,
  primary key (user_role_id)
);
CREATE TABLE IF NOT EXISTS user_token (
  id integer not null auto_increment,
  accessed_date datetime,
  token varchar(255),
  user_id integer,
  primary key (id)
);
CREATE TABLE IF NOT EXISTS vehicle_type (
  vehicle_type_id bigint not null auto_increment,
  name varchar(255),
  primary key (vehicle_type_id)
);
